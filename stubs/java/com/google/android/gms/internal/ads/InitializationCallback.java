// Stand-in for the Google Mobile Ads set-up callback: no ad service ever calls it.
package com.google.android.gms.internal.ads;

public final class InitializationCallback {

    public final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
