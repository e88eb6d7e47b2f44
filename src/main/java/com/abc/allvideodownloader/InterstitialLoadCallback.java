/*
 * Handles full-screen events for the regular interstitial held by the controller of the owning
 * LoadHelper. A dismissal and a failed show both close the loading dialog, drop the cached ad and
 * then run the completion callback; the failure path also logs an analytics event.
 */
package com.abc.allvideodownloader;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialLoadCallback extends FullScreenContentCallback {
    public final AdsManager.AdController.LoadHelper owner;

    public InterstitialLoadCallback(AdsManager.AdController.LoadHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
        // The shared reference is cleared before the callback runs, so code started from the
        // callback sees no cached ad.
        owner.controller.interstitial = null;
        if (owner.callback != null) owner.callback.onComplete();

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
        owner.controller.interstitial = null;
        if (owner.callback != null) owner.callback.onComplete();

        Bundle bundle = new Bundle();
        bundle.putString("InterstitialAd", "onAdFailedToShowFullScreenContent");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The static counter rises once for each ad that actually appears; failed shows are not
        // counted.
        AdsManager.interstitialShownCount++;
        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
    }
}
