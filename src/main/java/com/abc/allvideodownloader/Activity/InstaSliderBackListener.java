/*
 * Click listener that forwards a tap to onBackPressed of the activity the given slider adapter
 * holds, so any back handling that activity overrides also runs.
 */
package com.abc.allvideodownloader.Activity;

import android.view.View;

public class InstaSliderBackListener implements View.OnClickListener {

    public final Activity_Insta_Slider.InstaImageSliderAdapter adapter;

    public InstaSliderBackListener(Activity_Insta_Slider.InstaImageSliderAdapter instaImageSliderAdapter) {
        adapter = instaImageSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
