/*
 * Shows a fixed set of drawable images in an auto-cycling slider and loads a native ad on the same
 * screen. The activity owns the image id array and hands it to the inner adapter. For each page
 * the adapter inflates one item layout, loads the image at that page's index with Glide, and
 * attaches a listener to the page's overlay view. Taps on the header back view and presses of the
 * system back key each go to their own handler; the system back key goes through the exit-ad
 * helper.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.abc.allvideodownloader.AdsManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;
import app.listener.FbSliderBackListener;

import java.util.Objects;

public class Activity_FBSlider extends AppCompatActivity {

    /**
     * Both the page count and the page content come from the imageIds array passed in, so adding
     * or removing an id changes the slider length with no other edits.
     */
    public class FbImageSliderAdapter extends SliderViewAdapter {
        public int[] imageIds;

        public class FbImageViewHolder extends SliderViewAdapter.ViewHolder {
            public ImageView image;
            public ImageView overlay;
            public View itemView;

            public FbImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_auto_image_slider);
                overlay = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }
        }

        public Activity activity;

        public FbImageSliderAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
            // Because of this cast, the adapter must be built with an Activity context; any other
            // Context throws ClassCastException here.
            this.activity = (Activity) context;
        }

        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null);
            return new FbImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
            FbImageViewHolder viewHolder = (FbImageViewHolder) holder;
            View view = viewHolder.itemView;
            // Glide picks the request manager of the view's host: support fragment, framework
            // fragment or activity.
            RequestManager requestManager = Glide.with(view);
            // fitCenter scales the drawable to fit inside the ImageView while keeping its aspect
            // ratio.
            requestManager.load(imageIds[position]).fitCenter().into(viewHolder.image);
            // A new listener is built on every bind, and setOnClickListener replaces the previous
            // one, so a reused view holder ends up with one overlay listener, not several.
            viewHolder.overlay.setOnClickListener(new com.abc.allvideodownloader.Activity.FbSliderBackListener(this));
        }

        @Override
        public int getCount() {
            return imageIds.length;
        }
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Order here is slide order; an out-of-range position would throw in onBindViewHolder().
     */
    public int[] imageIds = {
            R.drawable.fb1,
            R.drawable.more1,
            R.drawable.copy,
            R.drawable.fb4
    };

    public SliderView slider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        AdsManager.AdsHelper.loadNative(this);

        slider = findViewById(R.id.imageSlider);
        findViewById(R.id.back).setOnClickListener(new FbSliderBackListener(this));

        slider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        slider.setSliderAdapter(new FbImageSliderAdapter(this, imageIds));
        // The duration is in milliseconds, so each page transition lasts one second.
        slider.setSliderAnimationDuration(1000);

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is skipped; leaving is handed to the exit-ad helper with a
        // UiActionRunner.
        AdsManager.AdsHelper.showExitAd(this, new UiActionRunner(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
