/*
 * Click listener that forwards a tap to onBackPressed of the activity held by the given slider
 * adapter, so that activity's back handling runs.
 */
package com.abc.allvideodownloader.Activity;

import android.view.View;

public class TwitterSliderBackListener implements View.OnClickListener {

    public final Activity_Twitter_Slider.TwitterSliderAdapter adapter;

    public TwitterSliderBackListener(Activity_Twitter_Slider.TwitterSliderAdapter twitterSliderAdapter) {
        adapter = twitterSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
