/*
 * Plays a video from the URI string in the "Pathi" intent extra and offers to save the item held
 * in Whatsapp_Act.selectedFile. onCreate closes the screen at once if that static is null.
 * Otherwise it starts playback with a MediaController and wires the back and save buttons. A save
 * shows an interstitial first and hands the source path to ActionTask, and back presses also go
 * through the ad controller.
 */
package com.abc.allvideodownloader.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import base.ActivityBase;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.ActionTask;
import app.click.ClickAction;
import app.click.FilePathUtil;

import java.io.File;

import model.MediaItem;

import app.util.AppUtils;

public class VideoPlayerActivity extends ActivityBase {
    public ImageView backButton;
    public ImageView downloadButton;
    public MediaItem selectedFile;
    /**
     * Computed once, when the activity object is created, from saveFolderPath at that moment, so a
     * later initPaths call does not change it.
     */
    public String folderPath = AppUtils.saveFolderPath + "/";
    public TextView titleView;

    @Override
    public void onBackPressed() {
        AdsManager.adController.showBackAd(this, new ClickAction(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_player);
        // Static hand-off set elsewhere. It is null when the system restores this screen in a new
        // process, and then the screen closes.
        selectedFile = Whatsapp_Act.selectedFile;
        if (selectedFile == null) {
            finish();
            return;
        }
        AdsManager.adController.loadAds(this);
        titleView = (TextView) findViewById(R.id.name);
        backButton = (ImageView) findViewById(R.id.backfb);
        downloadButton = (ImageView) findViewById(R.id.download);
        titleView.setText("View Video");
        MediaController mediaController = new MediaController(this);
        // The "Pathi" extra must be present and hold the video's URI string.
        Uri parse = Uri.parse(getIntent().getStringExtra("Pathi"));
        VideoView videoView = (VideoView) findViewById(R.id.simpleVideoView);
        videoView.setVideoURI(parse);
        // Anchoring places the playback controls over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });
        downloadButton.setOnClickListener(new DownloadClickListener(this) {
            @Override
            public void onClick(View view) {
                // Paths are refreshed on every tap, so saveFolderPath is current when the
                // duplicate check below reads it.
                AppUtils.initPaths();
                String path = selectedFile.getPath();
                // This is the app-specific Downloads/StatusSaver/Whatsapp/ folder. When it is
                // missing it is created and the tap ends there; the duplicate check and the save
                // run only when it already exists.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "StatusSaver/Whatsapp/");
                if (!file.exists()) {
                    file.mkdirs();
                } else if (new File(FilePathUtil.appendFilename(selectedFile, new StringBuilder().append(AppUtils.saveFolderPath + "/"))).exists()) {
                    Toast.makeText(VideoPlayerActivity.this, "Already Download", Toast.LENGTH_SHORT).show();
                } else {
                    // After the interstitial, ActionTask receives this listener, whose activity
                    // field leads back to this screen, together with the source path.
                    AdsManager.adController.showInterstitial(VideoPlayerActivity.this, new ActionTask(this, path));
                }
            }


        });
    }

    /**
     * The save button's listener, with the screen it saves from. onCreate gives its body (save
     * selectedFile into folderPath after the interstitial); ActionTask reads activity back.
     */
    public abstract static class DownloadClickListener implements View.OnClickListener {
        public final VideoPlayerActivity activity;

        public DownloadClickListener(VideoPlayerActivity activity) {
            this.activity = activity;
        }
    }



}
