// Stand-in for the app's Google Mobile Ads initialisation listener: nothing to do once set-up ends.
package adinit;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AdsInitListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    private AdsInitListener() {
    }

    public void onInitializationComplete(InitializationStatus status) {
    }
}
