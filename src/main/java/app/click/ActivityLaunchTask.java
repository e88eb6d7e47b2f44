/*
 * Starts a stored intent once an AdsManager completion fires. Each constructor records a type code
 * from 1 to 5 together with the screen or listener that owns a context, and onComplete uses the
 * type to pick that context and call startActivity with the intent.
 */
package app.click;

import android.content.Intent;

import com.abc.allvideodownloader.Activity.Activity_MyPhotoCreation;
import com.abc.allvideodownloader.AdsManager;

import app.ui.media.MediaClickListener;
import app.ui.media.StoryItemClickListener;
import fragments.MediaListFragment;
import app.downloader.ui.WhatsappHistoryFragment;

public final class ActivityLaunchTask implements AdsManager.CompletionCallback {
    // Selects which screen starts the intent in onComplete.
    public final int type;
    /**
     * Screen or listener that supplies the context; its class depends on type.
     */
    public final Object target;
    /**
     * Typed Object and cast to Intent only when onComplete runs.
     */
    public final Object intent;

    public ActivityLaunchTask(Activity_MyPhotoCreation.PhotoAdapter.ImageClickListener itemClickListener, Intent intent) {
        this.type = 1;
        this.target = itemClickListener;
        this.intent = intent;
    }

    public ActivityLaunchTask(StoryItemClickListener storyItemClickListener, Intent intent) {
        this.type = 2;
        this.target = storyItemClickListener;
        this.intent = intent;
    }

    public ActivityLaunchTask(MediaClickListener mediaClickListener, Intent intent) {
        this.type = 3;
        this.target = mediaClickListener;
        this.intent = intent;
    }

    public ActivityLaunchTask(MediaListFragment mediaListFragment, Intent intent) {
        this.type = 4;
        this.target = mediaListFragment;
        this.intent = intent;
    }

    public ActivityLaunchTask(WhatsappHistoryFragment whatsappHistoryFragment, Intent intent) {
        this.type = 5;
        this.target = whatsappHistoryFragment;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        // The type selects the path to a context: the adapter's activity for type 1, the adapter's
        // context for types 2 and 3, and the fragment's host activity for type 4.
        switch (this.type) {
            case 1:
                ((Activity_MyPhotoCreation.PhotoAdapter.ImageClickListener) this.target).adapter.activity.startActivity((Intent) this.intent);
                return;
            case 2:
                ((StoryItemClickListener) this.target).adapter.context.startActivity((Intent) this.intent);
                return;
            case 3:
                ((MediaClickListener) this.target).adapter.context.startActivity((Intent) this.intent);
                return;
            case 4:
                ((MediaListFragment) this.target).hostActivity.startActivity((Intent) this.intent);
                return;
            // Type 5 and any other unmatched type start the intent from WhatsappHistoryFragment's
            // activity.
            default:
                ((WhatsappHistoryFragment) this.target).activity.startActivity((Intent) this.intent);
                return;
        }
    }
}
