/*
 * One tagged object serves either as an AdsManager completion callback or as a native ad load
 * listener. Each constructor fixes actionType and the matching types of target and payload. Type 0
 * holds a WhatsApp download listener and a source path, type 1 a media click listener and an
 * Intent, type 2 an activity and an ad placeholder, and type 3 a Twitter history fragment and an
 * Intent. onComplete and onNativeAdLoaded cast target and payload back to those types, so an
 * object must be built with the constructor that suits the callback it is given to.
 */
package app.listener;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Toast;

import com.abc.allvideodownloader.Activity.WhatsappAct_Image;
import com.abc.allvideodownloader.AdsManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.io.IOException;

import app.ui.media.MediaClickListener;
import app.downloader.ui.TwitterHistoryFragment;
import base.ActivityBase;
import app.storage.StatusFolders;
import adsimpl.NativeAdDelegate;

public final class PendingDownloadAction implements AdsManager.CompletionCallback, NativeAd.OnNativeAdLoadedListener {

    /**
     * Selects which branch runs and how target and payload are cast. It is set only by the
     * constructors.
     */
    public final int actionType;
    public final Object target;
    public final Object payload;

    @Override
    public void onComplete() {
        switch (actionType) {
            case 0:
                WhatsappDownloadClickListener listener = (WhatsappDownloadClickListener) target;
                // sourcePath is read only in the non-scoped branch; scoped storage copies from
                // selectedFile's document file instead.
                String sourcePath = (String) payload;
                // On scoped storage the copy goes through the document file and is skipped when a
                // file with that name already exists in the destination. A failed copy is reported,
                // with no media scan and no success toast.
                if (StatusFolders.isScopedStorage()) {
                    // The destination is destinationPath + "/" + the selected file's name, so
                    // "…/StatusSaver" with "a.jpg" gives "…/StatusSaver/a.jpg". If that file
                    // already exists, the copy is skipped and the code still goes on to scan and
                    // report success.
                    if (!new File(listener.activity.destinationPath + "/" + listener.activity.selectedFile.getFilename()).exists()) {
                        WhatsappAct_Image imageActivity = listener.activity;
                        if (!StatusFolders.copyDocument(imageActivity, imageActivity.selectedFile.getDocumentFile(), new File(listener.activity.destinationPath + "/" + listener.activity.selectedFile.getFilename()))) {
                            Toast.makeText(listener.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                } else {
                    try {
                        // copyFileToDirectory keeps the source's file name inside destinationPath.
                        // The scan below uses selectedFile.getFilename(), so it finds the copy
                        // only when the two names agree.
                        org.apache.commons.io.FileUtils.copyFileToDirectory(new File(sourcePath), new File(listener.activity.destinationPath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(listener.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                        // break leaves the switch, so a failed copy gets no media scan and no
                        // success toast.
                        break;
                    }
                }
                // The scan asks the media store to index the new file so it appears in gallery
                // apps. MediaScanListener only logs the result.
                MediaScannerConnection.scanFile(listener.activity,
                        new String[]{new File(listener.activity.destinationPath + "/" + listener.activity.selectedFile.getFilename()).toString()}, null, new MediaScanListener(listener));
                Toast.makeText(listener.activity, "Download Sucessfully", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ((MediaClickListener) target).adapter.context.startActivity((Intent) payload);
                break;
            default:
                ((TwitterHistoryFragment) target).activity.startActivity((Intent) payload);
                break;
        }
    }

    @Override
    public void onNativeAdLoaded(final NativeAd unifiedNativeAd) {
        // This callback expects the type 2 constructor: an activity as target and a ViewGroup as
        // payload.
        ActivityBase activity = (ActivityBase) target;
        ViewGroup adPlaceholder = (ViewGroup) payload;
        // A destroyed activity must not receive views, so the ad is destroyed through its remote
        // instead and nothing is shown.
        if (activity.isDestroyed()) {
            try {
                ((NativeAdDelegate) unifiedNativeAd).remote.destroy();
            } catch (RemoteException e) {
                adlog.AdLogger.logError("", e);
            }
            return;
        }

        // Inflate a layout and add it to the parent ViewGroup.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);

        // Display the ad.
        AdsManager.AdController.populateNativeAdView(unifiedNativeAd, adView);

        // Clearing the placeholder first keeps at most one ad view in it, even when ads load
        // repeatedly.
        adPlaceholder.removeAllViews();
        adPlaceholder.addView(adView);
    }



    /**
     * This type 2 constructor is for the native ad listener path.
     */
    public PendingDownloadAction(ActivityBase activity, ViewGroup adPlaceholder) {
        this.actionType = 2;
        this.target = activity;
        this.payload = adPlaceholder;
    }

    /**
     * This type 0 constructor is for the WhatsApp status copy run from onComplete.
     */
    public PendingDownloadAction(WhatsappDownloadClickListener listener, String sourcePath) {
        this.actionType = 0;
        this.target = listener;
        this.payload = sourcePath;
    }

    /**
     * This type 1 constructor starts the Intent through the media adapter's context.
     */
    public PendingDownloadAction(MediaClickListener listener, Intent intent) {
        this.actionType = 1;
        this.target = listener;
        this.payload = intent;
    }

    /**
     * This type 3 constructor starts the Intent through the fragment's activity.
     */
    public PendingDownloadAction(TwitterHistoryFragment fragment, Intent payload) {
        this.actionType = 3;
        this.target = fragment;
        this.payload = payload;
    }
}
