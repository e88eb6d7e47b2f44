/*
 * Shows four drawable images in an auto-cycling slider and loads a native ad on the same screen.
 * The adapter keeps no image list. Instead, onBindViewHolder picks the drawable by position,
 * writes both the Glide request manager and the chosen resource id into fields of the outer
 * activity, and then loads the image from those fields. The last page's overlay gets a different
 * listener from the first three, and the system back key is routed through the exit-ad helper.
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
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ClickAction;
import app.listener.InstaSliderBackListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class Activity_Insta_Slider extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public class InstaImageSliderAdapter extends SliderViewAdapter {
        public Context context;
        public Activity activity;

        public class InstaImageViewHolder extends SliderViewAdapter.ViewHolder {
            public ImageView image;
            public ImageView overlay;
            public View itemView;

            public InstaImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_auto_image_slider);
                overlay = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }
        }



        /**
         * onCreate passes the same object as both context and activity, so there the two fields
         * refer to one instance.
         */
        public InstaImageSliderAdapter(Context context, Activity activity) {
            this.context =context;
            this.activity = activity;
        }

        @Override
        public SliderViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null);
            return new InstaImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
            InstaImageViewHolder viewHolder = (InstaImageViewHolder) holder;

            // Each branch writes the outer activity's requestManager and imageResId fields, which
            // are read right after the chain, so a position outside 0 to 3 would load whatever the
            // previous bind left there.
            if (position == 0){
                requestManager = Glide.with(context);
                imageResId = R.drawable.instagram1;
            }else if (position == 1){
                requestManager = Glide.with(context);
                imageResId = R.drawable.more1;
            }else if (position == 2){
                requestManager = Glide.with(context);
                imageResId = R.drawable.copy;
            }else {
                if (position == 3){
                    requestManager = Glide.with(context);
                    imageResId = R.drawable.inst_08;
                }
                // Only positions of 3 and above reach this branch, so within the four pages only
                // the last page's overlay gets InstaSliderFinishListener.
                viewHolder.overlay.setOnClickListener(new InstaSliderFinishListener(this));
            }
            requestManager.load(imageResId).into(viewHolder.image);
            // Positions 0, 1 and 2 get the back listener instead; for example, position 1 is
            // handled by the second branch above and then wired here.
            if (position < 3) {
                viewHolder.overlay.setOnClickListener(new com.abc.allvideodownloader.Activity.InstaSliderBackListener(this));
            }

        }

        @Override
        public int getCount() {
            // The count is fixed at 4 and must match the positions 0 to 3 handled in onBindViewHolder().
            return 4;
        }
    }

    public SliderView slider;
    /**
     * Both fields are set in onBindViewHolder just before use; they are activity fields rather
     * than locals, so each bind overwrites the values left by the previous one.
     */
    public RequestManager requestManager;
    public int imageResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slider_activitry);

        AdsManager.AdsHelper.loadNative(this);

        slider = findViewById (R.id.imageSlider);
        findViewById(R.id.back).setOnClickListener(new InstaSliderBackListener(this));


        slider.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);

        slider.setSliderAnimationDuration(1000);
        slider.setAutoCycleDirection(2);
        slider.setSliderAdapter(new InstaImageSliderAdapter( this,this));


        slider.setIndicatorAnimation(IndicatorAnimationType.WORM);



    }
    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called; closing is left to the exit-ad helper and the
        // ClickAction it receives.
        AdsManager.AdsHelper.showExitAd(this, new ClickAction(this));

    }


}
