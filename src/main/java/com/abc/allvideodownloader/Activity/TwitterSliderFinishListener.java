/*
 * Click listener that closes the screen directly. It casts the adapter's context to an Activity
 * and calls finish without going through onBackPressed; the cast throws ClassCastException if that
 * context is not an Activity.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.view.View;

public class TwitterSliderFinishListener implements View.OnClickListener {

    public final Activity_Twitter_Slider.TwitterSliderAdapter adapter;

    public TwitterSliderFinishListener(Activity_Twitter_Slider.TwitterSliderAdapter twitterSliderAdapter) {
        adapter = twitterSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        ((Activity) adapter.context).finish();
    }
}
