/*
 * Handles full-screen events for the start interstitial held by the controller of the owning
 * ShowHelper. Every event closes the loading dialog if it is up, and both dismissal and a failed
 * show run the owner's completion callback so the caller can carry on.
 */
package com.abc.allvideodownloader;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {
    public final AdsManager.AdController.ShowHelper owner;

    public InterstitialAdCallback(AdsManager.AdController.ShowHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        if (owner.callback != null) owner.callback.onComplete();

        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();

        // After a dismissal the static skipStartAd flag is set and the cached start ad is dropped;
        // a failed show changes neither.
        AdsManager.AdController.skipStartAd = true;
        owner.controller.startInterstitial = null;
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        Bundle bundle = new Bundle();
        bundle.putString("StartInterstitialAd", "onAdFailedToShowFullScreenContent");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
        if (owner.callback != null) owner.callback.onComplete();

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The reference is cleared as soon as the ad appears, before it is dismissed.
        owner.controller.startInterstitial = null;
        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
    }
}
