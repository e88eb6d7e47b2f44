/*
 * Click handler for one status item. It stores the item in a static selectedFile field of another
 * activity, then shows an interstitial ad. The ad's callback opens the video player for URIs
 * ending in .mp4 and the image viewer for anything else.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;

import com.abc.allvideodownloader.Activity.VideoPlayerActivity;
import com.abc.allvideodownloader.Activity.WhatsappAct_Image;
import com.abc.allvideodownloader.Activity.Whatsapp_Act;
import com.abc.allvideodownloader.AdsManager;

import app.click.ActivityLaunchTask;
import base.ActivityBase;
import model.MediaItem;
import app.listener.PendingDownloadAction;

public class MediaClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final MediaItem item;
    public final int position;

    @Override
    public void onClick(View view) {
        AdsManager.InterstitialLauncher launcher;
        ActivityBase context;
        AdsManager.AdCallback callback;
        Whatsapp_Act.selectedFile = this.item;
        if (this.item.getUri().toString().endsWith(".mp4")) {
            Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
            // The video path comes from the adapter's file list at the stored position rather than
            // from the item's URI, so position must still index that list.
            intent.putExtra("Pathi", this.adapter.files.get(this.position).getPath());
            launcher = AdsManager.launcher;
            context = (ActivityBase) this.adapter.context;
            // The video branch wraps the intent in PendingDownloadAction, and the image branch
            // wraps it in ActivityLaunchTask.
            callback = new PendingDownloadAction(this, intent);
        } else {
            Intent intent = new Intent(this.adapter.context, WhatsappAct_Image.class);
            launcher = AdsManager.launcher;
            context = (ActivityBase) this.adapter.context;
            callback = new ActivityLaunchTask(this, intent);
        }
        launcher.showAd(context, callback);
    }

    public MediaClickListener(StatusAdapter statusAdapter, MediaItem statusFile, int i) {
        this.adapter = statusAdapter;
        this.item = statusFile;
        this.position = i;
    }
}
