// Stand-in for Google Mobile Ads NativeAd: the ad network is not rebuilt and never fills, so no instance is ever loaded.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract void destroy();
}
