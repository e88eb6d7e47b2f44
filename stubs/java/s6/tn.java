// Stand-in for the Google Mobile Ads native ad implementation (short name s6.tn): a.p() destroys the remote ad.
package s6;

import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class tn extends NativeAd {
    public interface Remote {
        void p() throws RemoteException;
    }

    public final Remote a;

    public tn(Remote a) {
        this.a = a;
    }

    @Override
    public void destroy() {
        try {
            a.p();
        } catch (RemoteException e) {
            b0.a_2.j("", e);
        }
    }
}
