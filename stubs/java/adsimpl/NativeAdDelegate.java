// Stand-in for the Google Mobile Ads native ad implementation (adsimpl.NativeAdDelegate): remote.destroy() destroys the remote ad.
package adsimpl;

import android.os.RemoteException;

import nativeads.NativeAdHandle;

public class NativeAdDelegate extends NativeAdHandle {
    public interface Remote {
        void destroy() throws RemoteException;
    }

    public final Remote remote;

    public NativeAdDelegate(Remote remote) {
        this.remote = remote;
    }

    @Override
    public void destroy() {
        try {
            remote.destroy();
        } catch (RemoteException e) {
            adlog.AdLogger.logError("", e);
        }
    }
}
