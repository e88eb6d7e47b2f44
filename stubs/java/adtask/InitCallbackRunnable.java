// Stand-in for the Google Mobile Ads task that hands the set-up status to a listener.
package adtask;

import adinit.AdsInitListener;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitCallbackRunnable implements Runnable {

    private final MobileAdsSettingManager manager;
    private final AdsInitListener listener;

    public InitCallbackRunnable(MobileAdsSettingManager manager, AdsInitListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.initializationStatus);
    }
}
