/*
 * Click listener that passes a tap to onBackPressed of the activity held by the given slider
 * adapter, so that activity's own back handling runs.
 */
package com.abc.allvideodownloader.Activity;

import android.view.View;

public class FbSliderBackListener implements View.OnClickListener {

    public final Activity_FBSlider.FbImageSliderAdapter adapter;

    public FbSliderBackListener(Activity_FBSlider.FbImageSliderAdapter fbImageSliderAdapter) {
        adapter = fbImageSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        adapter.activity.onBackPressed();
    }
}
