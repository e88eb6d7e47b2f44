package com.abc.allvideodownloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's ad wrapper. One controller serves every screen under the names adController, instance,
 * adsHelper and launcher. Every "show" takes the screen and the step that follows the ad; no ad is
 * ever loaded (the ad network is a stand-in that never fills), so each show runs that step at once.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";

    /** The step run after an ad (or at once, when no ad is ready). */
    public interface AdCallback {
        void onComplete();
    }

    public interface OnAdListener extends AdCallback {
    }

    public interface CompletionCallback extends AdCallback, OnAdListener {
    }

    public interface AdFinishListener {
        void onAdClosed();
    }

    /** The continuation under its other method name: onComplete runs onAdClosed. */
    public interface AdListener extends CompletionCallback, AdFinishListener {
        @Override
        default void onComplete() {
            onAdClosed();
        }
    }

    public interface InterstitialLauncher {
        void showAd(Activity activity, AdCallback callback);
    }

    public static final AdController adController = new AdController();
    public static final AdController instance = adController;
    public static final AdController adsHelper = adController;
    public static final InterstitialLauncher launcher = adController;

    /** What runs once the splash is done (set by Splash_Act). */
    public static AdListener adListener;
    public static AdPreferences prefs;
    public static AdConfig config;
    public static FirebaseAnalytics analytics;
    /** The app's own package info; set when prefs is created. */
    public static PackageInfo packageInfo;
    public static int interstitialShownCount;

    /** The remote app settings, kept in one preferences file. */
    public static class AdPreferences {
        public static final String FILE = "ads_prefs";
        public SharedPreferences preferences;

        public AdPreferences(Context context) {
            this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** Ad unit settings; the stand-in network needs none. */
    public static class AdConfig {
    }

    public static class AdController implements InterstitialLauncher {
        /** Set once the start interstitial has been shown, so it is not shown again. */
        public static boolean skipStartAd;
        public Dialog loadingDialog;
        /** The loaded interstitial; stays null as no ad ever fills. */
        public Object interstitial;
        /** The interstitial shown after the splash; stays null as no ad ever fills. */
        public Object startInterstitial;

        /** Pair (controller, continuation) for the start interstitial. */
        public static class ShowHelper {
            public final AdController controller;
            public final AdCallback callback;

            public ShowHelper(AdController controller, AdCallback callback) {
                this.controller = controller;
                this.callback = callback;
            }
        }

        /** Pair (controller, continuation) for the regular interstitial. */
        public static class LoadHelper {
            public final AdController controller;
            public final AdCallback callback;

            public LoadHelper(AdController controller, AdCallback callback) {
                this.controller = controller;
                this.callback = callback;
            }
        }

        /**
         * Shows the interstitial when one is ready, then runs callback. The stand-in network never
         * fills, so no interstitial is ever ready and callback runs at once.
         */
        @Override
        public void showAd(Activity activity, AdCallback callback) {
            if (callback != null) callback.onComplete();
        }

        public void showInterstitialAd(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showBackAd(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showAdThen(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showActionAd(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showInterstitial(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showAdOrRun(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showExitAd(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        public void showAdThenRun(Activity activity, AdCallback callback) {
            showAd(activity, callback);
        }

        /** Prepares this screen's banner/native ad and preloads the interstitial. */
        public void loadAds(Activity activity) {
            requestAd(activity, "interstitial");
        }

        public void loadBannerAd(Activity activity) {
            requestAd(activity, "banner");
        }

        public void loadBannerAds(Activity activity) {
            requestAd(activity, "banner");
        }

        public void loadMainAds(Activity activity) {
            requestAd(activity, "native");
        }

        public void initAds(Activity activity) {
            requestAd(activity, "banner");
        }

        /** Loads the native ad of a screen. */
        public void showAd(Activity activity) {
            requestAd(activity, "native");
        }

        /** Loads the native ad of the exit screen. */
        public void showExitAd(Activity activity) {
            requestAd(activity, "native");
        }

        private void requestAd(Activity activity, String kind) {
            // The ad network is a stand-in that never fills: nothing is loaded or shown.
            Log.d(TAG, "no " + kind + " ad for " + (activity == null ? "?" : activity.getClass().getSimpleName()));
        }

        /** Fills a native ad view from a loaded native ad. */
        public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setNativeAd(nativeAd);
        }
    }

    /** The static forms used by some screens. */
    public static class AdsHelper {
        public static void loadBanner(Activity activity) {
            adController.loadBannerAd(activity);
        }

        public static void loadNative(Activity activity) {
            adController.showAd(activity);
        }

        public static void showExitAd(Activity activity, AdCallback callback) {
            adController.showExitAd(activity, callback);
        }
    }

    /** Opens the privacy-policy page in a browser. */
    public static class BrowserLauncher {
        public static final String PRIVACY_URL = "https://www.example.com/privacy-policy";

        public static void open(Activity activity) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)));
        }
    }

    /** The app-open ad; never filled, so nothing is shown. */
    public static class AppOpenManager {
        public static boolean isShowingAd;
        public Object appOpenAd;

        public void loadAd() {
            // The stand-in network never fills: appOpenAd stays null.
        }

        /** Load-callback holder for the app-open ad. */
        public static class AppOpenLoader {
            public final AppOpenManager manager;

            public AppOpenLoader(AppOpenManager manager) {
                this.manager = manager;
            }
        }
    }
}
