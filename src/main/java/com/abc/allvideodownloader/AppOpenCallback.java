/*
 * Reacts to an app-open ad's full-screen events by keeping the shared isShowingAd flag in step
 * with the ad: the flag is set when the ad appears and cleared on dismissal, when the used ad is
 * also dropped and a new one is requested; a failed show changes nothing.
 */
package com.abc.allvideodownloader;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AdsManager.AppOpenManager.AppOpenLoader owner;

    public AppOpenCallback(AdsManager.AppOpenManager.AppOpenLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.manager.appOpenAd = null;
        AdsManager.AppOpenManager.isShowingAd = false;
        owner.manager.loadAd();

    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdsManager.AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
