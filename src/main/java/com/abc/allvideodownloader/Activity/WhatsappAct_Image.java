/*
 * Shows the image in Whatsapp_Act.selectedFile using Glide, with back and save buttons. onCreate
 * loads ads and finds the views first, then closes the screen if that static is null. Otherwise it
 * loads the image and attaches WhatsappImageBackListener and WhatsappDownloadClickListener, which
 * both receive this activity. Back presses go through the ad controller with UiActionRunner.
 */
package com.abc.allvideodownloader.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import base.ActivityBase;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;

import com.bumptech.glide.Glide;

import app.listener.WhatsappDownloadClickListener;
import app.listener.WhatsappImageBackListener;

import model.MediaItem;

import app.util.AppUtils;

public class WhatsappAct_Image extends ActivityBase {
    public ImageView backButton;
    public ImageView downloadButton;
    public ImageView imageView;
    public MediaItem selectedFile;
    /**
     * Fixed when the object is created, from saveFolderPath at that moment plus a trailing slash.
     */
    public String destinationPath = AppUtils.saveFolderPath + "/";
    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wp_videoview);
        AdsManager.adController.loadAds(this);
        titleView = (TextView) findViewById(R.id.name);
        backButton = (ImageView) findViewById(R.id.backfb);
        downloadButton = (ImageView) findViewById(R.id.download);
        imageView = (ImageView) findViewById(R.id.img);
        // Static hand-off set elsewhere. It is null when the system restores this screen in a new
        // process, and then the screen closes.
        selectedFile = Whatsapp_Act.selectedFile;
        if (selectedFile == null) {
            finish();
            return;
        }
        titleView.setText("View Image");
        // Glide ties the load to this activity's lifecycle, so the request stops when the activity
        // is destroyed.
        Glide.with(this).load(selectedFile.getPath().toString()).into(imageView);
        backButton.setOnClickListener(new WhatsappImageBackListener(this));
        downloadButton.setOnClickListener(new WhatsappDownloadClickListener(this));
    }

    @Override
    public void onBackPressed() {
        AdsManager.adController.showBackAd(this, new UiActionRunner(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
