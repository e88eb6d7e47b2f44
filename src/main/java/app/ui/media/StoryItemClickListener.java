/*
 * Row tap handler for a story item. Media type 2 opens the video view activity with the first
 * video version's URL, and any other type opens the image view activity with the first image
 * candidate's URL. Both intents carry the URL as "path" and the item id as "id", and launch after
 * an interstitial ad.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;

import com.abc.allvideodownloader.Activity.Activity_VideoView;
import com.abc.allvideodownloader.Activity.Activity_View_Image;
import com.abc.allvideodownloader.AdsManager;

import app.click.ActivityLaunchTask;
import base.ActivityBase;
import app.model.ImageCandidate;
import app.model.StoryItem;
import app.model.VideoVersion;

public class StoryItemClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final StoryItem item;

    @Override
    public void onClick(View view) {
        Intent intent;
        String url;
        if (this.item.getMedia_type() == 2) {
            intent = new Intent(this.adapter.context, Activity_VideoView.class);
            // get(0) needs a non-empty list; otherwise the click throws IndexOutOfBoundsException.
            url = ((VideoVersion) this.item.getVideo_versions().get(0)).getUrl();
        } else {
            intent = new Intent(this.adapter.context, Activity_View_Image.class);
            url = ((ImageCandidate) this.item.getImage_versions2().getCandidates().get(0)).getUrl();
        }
        intent.putExtra("path", url);
        intent.putExtra("id", this.item.getId());
        AdsManager.launcher.showAd((ActivityBase) this.adapter.context, new ActivityLaunchTask(this, intent));
    }

    public StoryItemClickListener(StoryAdapter storyAdapter, StoryItem storyItem) {
        this.adapter = storyAdapter;
        this.item = storyItem;
    }
}
