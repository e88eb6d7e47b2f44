/*
 * Download button handler for one story item. It derives the target file in AppUtils.downloadDir
 * from the item id, using .mp4 for media type 2 and .png otherwise. If that file already exists it
 * shows a toast; otherwise it runs an ActionTask after an interstitial ad.
 */
package app.ui.media;

import android.view.View;
import android.widget.Toast;

import com.abc.allvideodownloader.AdsManager;

import java.io.File;

import app.click.ActionTask;
import base.ActivityBase;
import app.model.StoryItem;
import app.util.AppUtils;

public class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem item;

    @Override
    public void onClick(View view) {
        StoryAdapter storyAdapter;
        File file;
        if (this.item.getMedia_type() == 2) {
            storyAdapter = this.adapter;
            // Example: item id 123 with type 2 gives downloadDir + "/story_123.mp4".
            file = new File(AppUtils.downloadDir + "/story_" + this.item.getId() + ".mp4");
        } else {
            storyAdapter = this.adapter;
            file = new File(AppUtils.downloadDir + "/story_" + this.item.getId() + ".png");
        }
        storyAdapter.downloadFile = file;
        if (this.adapter.downloadFile.exists()) {
            Toast.makeText(this.adapter.context, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            AdsManager.launcher.showAd((ActivityBase) this.adapter.context, new ActionTask(this, this.item));
        }
    }

    public StoryDownloadClickListener(StoryAdapter storyAdapter, StoryItem storyItem) {
        this.adapter = storyAdapter;
        this.item = storyItem;
    }
}
