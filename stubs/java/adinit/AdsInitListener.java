// Stand-in for the app's Google Mobile Ads initialisation listener: nothing to do once set-up ends.
package adinit;

import com.google.android.gms.internal.ads.dk;

public final class AdsInitListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {
    }

    public void onInitializationComplete(dk status) {
    }
}
