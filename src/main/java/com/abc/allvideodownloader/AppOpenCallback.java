package com.abc.allvideodownloader;

import p5.h_2;

public class AppOpenCallback extends h_2 {
    public final AdsManager.AppOpenManager.AppOpenLoader owner;

    public AppOpenCallback(AdsManager.AppOpenManager.AppOpenLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Drop the finished ad and clear the showing flag before requesting a fresh one, so the
        // next open has an ad ready.
        owner.manager.appOpenAd = null;
        AdsManager.AppOpenManager.isShowingAd = false;
        owner.manager.loadAd();

    }

    @Override
    public void c() {
        AdsManager.AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b(com.google.android.gms.ads.a_2 adError) {
    }
}
