// Stand-in for Google Mobile Ads NativeAd under the name nativeads.NativeAdHandle, with its load listener.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdHandle extends NativeAd {
    public interface LoadListener {
        void onNativeAdLoaded(NativeAdHandle nativeAd);
    }
}
