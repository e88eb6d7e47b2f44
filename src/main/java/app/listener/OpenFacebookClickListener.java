/*
 * Forwards each click, together with its view, to Main_FB_Act.onOpenFacebookClick, so the handling
 * stays in the activity.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_FB_Act;

public class OpenFacebookClickListener implements View.OnClickListener {
    public final Main_FB_Act activity;

    public OpenFacebookClickListener(final Main_FB_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onOpenFacebookClick(view);
    }
}
