/*
 * Displays one image whose location comes from the "path" intent extra, loaded with Glide. The
 * back and download buttons are wired to listener classes that receive this activity, and back
 * presses go through the ad controller's back ad before UiActionRunner runs. The path and id
 * extras are kept in public fields.
 */
package com.abc.allvideodownloader.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;
import app.listener.ImageDownloadListener;
import app.listener.ImageViewBackListener;

import base.ActivityBase;

import com.bumptech.glide.Glide;

public class Activity_View_Image extends ActivityBase {

    public ImageView download,back;
    public ImageView img;
    public String path,id;

    @Override
    public void onBackPressed() {
        AdsManager.adController.showBackAd(this, new UiActionRunner(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image_activity);
        AdsManager.adController.showAd(this);

        img = findViewById(R.id.img);
        back = findViewById(R.id.back);
        download = findViewById(R.id.download_img);
        path = getIntent().getStringExtra("path");
        id = getIntent().getStringExtra("id");

        // Glide loads the path asynchronously into the view; this activity is the lifecycle owner,
        // so the request ends when the activity is destroyed.
        Glide.with(this).load(this.path).into(img);
        back.setOnClickListener(new ImageViewBackListener(this));
        download.setOnClickListener(new ImageDownloadListener(this));
    }

}
