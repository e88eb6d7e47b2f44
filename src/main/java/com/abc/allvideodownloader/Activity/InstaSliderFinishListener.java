/*
 * Click listener that closes the screen directly. It casts the adapter's context to an Activity
 * and calls finish, skipping onBackPressed; the cast throws ClassCastException if that context is
 * not an Activity.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.view.View;

public class InstaSliderFinishListener implements View.OnClickListener {

    public final Activity_Insta_Slider.InstaImageSliderAdapter adapter;

    public InstaSliderFinishListener(Activity_Insta_Slider.InstaImageSliderAdapter instaImageSliderAdapter) {
        adapter = instaImageSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        ((Activity) adapter.context).finish();
    }
}
