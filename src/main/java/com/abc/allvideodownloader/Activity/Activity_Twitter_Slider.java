/*
 * Shows a four-page auto-cycling slider of fixed drawables, with transition, direction and
 * indicator animations set in onCreate. Back goes through the ad controller's back ad and then
 * runs ClickAction. In each bind the adapter writes the activity fields imageLoader and imageResId
 * and reads them straight back, so these fields only ever hold the most recent bind's values. Each
 * page's overlay image gets one of two click listeners depending on its position.
 */
package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.abc.allvideodownloader.AdsManager;
import com.bumptech.glide.RequestManager;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;
import com.bumptech.glide.Glide;

import base.ActivityBase;

public class Activity_Twitter_Slider extends ActivityBase {

    /**
     * Written and then read within a single onBindViewHolder call; it holds nothing between pages.
     */
    public int imageResId;
    public RequestManager imageLoader;

    public SliderView sliderView;
    @Override
    public void onBackPressed() {

        AdsManager.adController.showBackAd(this, new ClickAction(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activitry);
        AdsManager.adController.showAd(this);
        sliderView = findViewById(R.id.imageSlider);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new app.listener.TwitterSliderBackListener(this));

        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        // Each page transition lasts 1000 ms.
        sliderView.setSliderAnimationDuration(1000);
        // Cycling runs forward to the last page and then backward, rather than wrapping from the
        // last page to the first.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        // The activity is passed twice: as the Context used for Glide and as the Activity field.
        TwitterSliderAdapter sliderAdapter = new TwitterSliderAdapter(this, this);
        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);    }
    public class TwitterSliderAdapter extends SliderViewAdapter {
        public Context context;
        public Activity activity;
        public TwitterSliderAdapter(Context context, Activity activity) {
            this.context=context;
            this.activity = activity;
        }
        @Override
        public int getCount() {
            // Fixed page count. onBindViewHolder sets a drawable only for positions 0 to 3, and any other
            // position would reuse the last imageResId.
            return 4;
        }
        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Inflated with a null parent, so the layout's root layout params are not applied
            // against the slider.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null);
            return new SliderHolder(inflate);
        }
        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
            final SliderHolder viewHolder = (SliderHolder) holder;
            if (position == 0) {
                // Every branch creates a fresh Glide request manager from the stored context; only
                // the drawable differs between pages.
                Activity_Twitter_Slider.this.imageLoader = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageResId = R.drawable.twitter1;
            } else if (position == 1) {
                Activity_Twitter_Slider.this.imageLoader = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageResId = R.drawable.more1;
            } else if (position == 2) {
                Activity_Twitter_Slider.this.imageLoader = Glide.with(this.context);
                Activity_Twitter_Slider.this.imageResId = R.drawable.copy;
            } else {
                if (position == 3) {
                    Activity_Twitter_Slider.this.imageLoader = Glide.with(this.context);
                    Activity_Twitter_Slider.this.imageResId = R.drawable.tw5;
                }
                // The last page closes at once; the other pages go back through the back ad.
                viewHolder.tv_auto_image_slider.setOnClickListener(new TwitterSliderFinishListener(this));
            }
            // fitCenter scales the drawable to fit inside the view while keeping its aspect ratio.
            Activity_Twitter_Slider.this.imageLoader.load(Activity_Twitter_Slider.this.imageResId).fitCenter().into(viewHolder.imageView);
            // Positions 0 to 2 replace their listener with the back listener; position 3 keeps the
            // finish listener set in the else branch above.
            if (position < 3) {
                viewHolder.tv_auto_image_slider.setOnClickListener(new TwitterSliderBackListener(this));
            }
        }
        public class SliderHolder extends SliderViewAdapter.ViewHolder {
            public View itemView1;
            public ImageView imageView;

            public ImageView tv_auto_image_slider;
            public SliderHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv_auto_image_slider);

                // The clickable overlay is a second ImageView in the same item layout, separate
                // from the slide image.
                this.tv_auto_image_slider = itemView.findViewById(R.id.tv_auto_image_slider);
                itemView1 = itemView;

            }
        }
    }

}
