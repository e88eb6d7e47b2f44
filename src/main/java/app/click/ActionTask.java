/*
 * Holds one deferred action and runs it when an AdsManager completion fires. Each constructor
 * stores an integer type, a target object and an argument, and onComplete switches on the type to
 * cast both back and act. Type 1 saves the player's selected file into the download folder, and
 * type 2 downloads a story image or video. Type 4 starts an intent from a file list fragment. The
 * activity and container pair from the type 3 constructor is read by onNativeAdLoaded, which fills
 * the container with a native ad or releases the ad if the activity has gone.
 */
package app.click;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.Toast;

import com.abc.allvideodownloader.Activity.MediaScanLogListener;
import com.abc.allvideodownloader.Activity.VideoPlayerActivity;
import com.abc.allvideodownloader.AdsManager;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import java.io.File;
import java.io.IOException;

import app.ui.media.StoryDownloadClickListener;
import adlog.AdLogger;
import adsimpl.NativeAdDelegate;
import base.ActivityBase;
import org.apache.commons.io.FileUtils;
import app.downloader.ui.FileListFragment;
import app.model.StoryItem;
import nativeads.NativeAdHandle;
import app.storage.StatusFolders;
import app.util.AppUtils;

public final class ActionTask implements AdsManager.CompletionCallback, NativeAdHandle.LoadListener {
    // Selects which action onComplete runs.
    public final int type;
    /**
     * Object whose fields the action reads; its concrete class is the one the matching constructor
     * accepted for this type.
     */
    public final Object target;
    /**
     * Per-action input: a source path, a story item, an ad container or an intent, cast back in
     * onComplete or onNativeAdLoaded.
     */
    public final Object argument;

    /**
     * Type 1: path is the source file copied when storage is not scoped.
     */
    public ActionTask(VideoPlayerActivity.DownloadClickListener downloadClickListener, String path) {
        this.type = 1;
        this.target = downloadClickListener;
        this.argument = path;
    }

    /**
     * Type 3: onNativeAdLoaded casts target and argument to these classes without looking at type.
     */
    public ActionTask(ActivityBase activity, ViewGroup adContainer) {
        this.type = 3;
        this.target = activity;
        this.argument = adContainer;
    }

    /**
     * Type 2: the story item decides between the image and video download.
     */
    public ActionTask(StoryDownloadClickListener storyDownloadClickListener, StoryItem storyMedia) {
        this.type = 2;
        this.target = storyDownloadClickListener;
        this.argument = storyMedia;
    }

    /**
     * Type 4: handled by the default branch of onComplete.
     */
    public ActionTask(FileListFragment fileListFragment, Intent intent) {
        this.type = 4;
        this.target = fileListFragment;
        this.argument = intent;
    }

    @Override
    public void onComplete() {
        switch (this.type) {
            case 1:
                VideoPlayerActivity.DownloadClickListener downloadClickListener = (VideoPlayerActivity.DownloadClickListener) this.target;
                String sourcePath = (String) this.argument;
                // The destination is folderPath plus "/" plus the selected file's filename, for
                // example "/x/Downloads" and "a.mp4" give "/x/Downloads/a.mp4". The document copy
                // runs only when that file is missing, so an existing file counts as success.
                if (StatusFolders.isScopedStorage()) {
                    if (!new File(FilePathUtil.appendFilename(downloadClickListener.activity.selectedFile, new StringBuilder().append(downloadClickListener.activity.folderPath).append("/"))).exists()) {
                        if (!StatusFolders.copyDocument(downloadClickListener.activity, downloadClickListener.activity.selectedFile.getDocumentFile(), new File(FilePathUtil.appendFilename(downloadClickListener.activity.selectedFile, new StringBuilder().append(downloadClickListener.activity.folderPath).append("/"))))) {
                            Toast.makeText(downloadClickListener.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    // Outside scoped storage the copy reads from sourcePath and keeps that file's
                    // own name inside folderPath.
                    try {
                        // A failed copy is reported; there is no scan and no success toast.
                        FileUtils.copyFileToDirectory(new File(sourcePath), new File(downloadClickListener.activity.folderPath));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(downloadClickListener.activity, "Download Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached after either branch succeeds, so the media scanner indexes the new file;
                // the scanned path is built from the selected file's filename, not from
                // sourcePath.
                MediaScannerConnection.scanFile(downloadClickListener.activity, new String[]{new File(FilePathUtil.appendFilename(downloadClickListener.activity.selectedFile, new StringBuilder().append(downloadClickListener.activity.folderPath).append("/"))).toString()}, null, new MediaScanLogListener(downloadClickListener));
                Toast.makeText(downloadClickListener.activity, "Download Sucessfully", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                StoryDownloadClickListener storyDownloadClickListener = (StoryDownloadClickListener) this.target;
                StoryItem storyMedia = (StoryItem) this.argument;
                // Media type 2 is treated as video and any other value as an image. Only the first
                // candidate or first video version is used, so an empty list throws
                // IndexOutOfBoundsException. The saved name is "story_" plus the id, ending ".png"
                // or ".mp4".
                if (storyMedia.getMedia_type() != 2) {
                    AppUtils.downloadFile(storyMedia.getImage_versions2().getCandidates().get(0).getUrl(), AppUtils.downloadFolder, storyDownloadClickListener.adapter.context, new StringBuilder("story_").append(storyMedia.getId()).append(".png").toString());
                    return;
                } else {
                    AppUtils.downloadFile(storyMedia.getVideo_versions().get(0).getUrl(), AppUtils.downloadFolder, storyDownloadClickListener.adapter.context, new StringBuilder("story_").append(storyMedia.getId()).append(".mp4").toString());
                    return;
                }
            // Covers type 4 and any type other than 1 or 2.
            default:
                ((FileListFragment) this.target).activity.startActivity((Intent) this.argument);
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAdHandle nativeAd) {
        ActivityBase activityBase = (ActivityBase) this.target;
        ViewGroup viewGroup = (ViewGroup) this.argument;
        if (activityBase.isDestroyed()) {
            NativeAdDelegate nativeAdDelegate = (NativeAdDelegate) nativeAd;
            try {
                nativeAdDelegate.remote.destroy();
            } catch (RemoteException e) {
                AdLogger.logError("", e);
            }
        } else {
            NativeAdView nativeAdView = (NativeAdView) activityBase.getLayoutInflater().inflate(R.layout.ads_unified, null);
            AdsManager.AdController.populateNativeAdView(nativeAd, nativeAdView);
            // Clearing first leaves only the newly loaded ad in the container.
            viewGroup.removeAllViews();
            viewGroup.addView(nativeAdView);
        }
    }
}
