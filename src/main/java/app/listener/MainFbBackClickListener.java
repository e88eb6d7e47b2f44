/*
 * Makes a back button behave like the system Back key by calling the Facebook screen's
 * onBackPressed on each click.
 */
package app.listener;

import android.view.View;

import com.abc.allvideodownloader.Activity.Main_FB_Act;

public class MainFbBackClickListener implements View.OnClickListener {
    public final Main_FB_Act activity;

    public MainFbBackClickListener(final Main_FB_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
