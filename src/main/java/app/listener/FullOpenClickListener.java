/*
 * Opens the file on the viewer's current page with an outside viewer, choosing video or image
 * handling from its name. The test is a plain substring match on ".mp4", so "clip.mp4" and also
 * "clip.mp4.jpg" go to AppUtils.openVideo, while "photo.jpg" goes to AppUtils.openImage.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import com.abc.allvideodownloader.Activity.Main_Full_Act;
import app.util.AppUtils;

public class FullOpenClickListener implements View.OnClickListener {
    public final Main_Full_Act activity;

    public FullOpenClickListener(Main_Full_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageFiles.get(activity.startPosition).getName().contains(".mp4")) {
            Log.d("SSSSS", "onClick: " + activity.imageFiles.get(activity.startPosition) + "");
            AppUtils.openVideo(activity.activity, activity.imageFiles.get(activity.startPosition).getPath());
            return;
        }
        AppUtils.openImage(activity.activity, activity.imageFiles.get(activity.startPosition).getPath());
    }
}
