// Stand-in for the Google Mobile Ads set-up status made when set-up is unavailable: no adapters to report.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class FallbackInitializationStatus implements InitializationStatus {

    public FallbackInitializationStatus(MobileAdsSettingManager manager) {
    }
}
