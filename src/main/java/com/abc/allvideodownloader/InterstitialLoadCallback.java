package com.abc.allvideodownloader;

import android.os.Bundle;

import p5.h_2;

public class InterstitialLoadCallback extends h_2 {
    public final AdsManager.AdController.LoadHelper owner;

    public InterstitialLoadCallback(AdsManager.AdController.LoadHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a() {

        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
        // Both dismissal and failure clear the interstitial and run the callback, so the caller
        // proceeds either way.
        owner.controller.interstitial = null;
        if (owner.callback != null) owner.callback.onComplete();

    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {

        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
        owner.controller.interstitial = null;
        if (owner.callback != null) owner.callback.onComplete();

        // The event is logged only after the caller has been resumed.
        Bundle bundle = new Bundle();
        bundle.putString("InterstitialAd", "onAdFailedToShowFullScreenContent");
        AdsManager.analytics.logEvent("onAdLoadFailed", bundle);
    }

    @Override
    public void c() {
        // This counts each time an interstitial actually shows.
        AdsManager.interstitialShownCount++;
        if (owner.controller.loadingDialog != null && owner.controller.loadingDialog.isShowing())
            owner.controller.loadingDialog.dismiss();
    }
}
