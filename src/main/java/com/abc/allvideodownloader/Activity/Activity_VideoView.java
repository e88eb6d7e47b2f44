/*
 * Plays one local video whose path arrives in the "path" intent extra, with the file name shown as
 * the title. onCreate sets up JCVideoPlayerStandard with a single default URL, shows a frame
 * grabbed from the file as the thumbnail, and starts playback without waiting for a tap. onPause
 * releases every player, so a video stops whenever the screen is hidden. The back and download
 * buttons are wired to listener classes that receive this activity, and the "id" extra is stored
 * alongside the path.
 */
package com.abc.allvideodownloader.Activity;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;
import app.listener.VideoDownloadListener;
import app.listener.VideoViewBackListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import base.ActivityBase;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Objects;

public class Activity_VideoView extends ActivityBase {
    public ImageView download, back;
    public String path, id;
    public TextView name;

    @Override
    public void onBackPressed() {

        // Back reaches the ad step only if JCVideoPlayer.backPress() is false. Otherwise this press does
        // nothing further here.
        if (!JCVideoPlayer.backPress()) {
            AdsManager.adController.showBackAd(this, new UiActionRunner(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all videos here stops playback and frees the player each time the activity
        // leaves the foreground.
        JCVideoPlayer.releaseAllVideos();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.videoview);
        this.name = findViewById(R.id.name);
        this.back = findViewById(R.id.backfb);
        this.download = findViewById(R.id.download);
        this.path = getIntent().getStringExtra("path");
        this.id = getIntent().getStringExtra("id");
        // Only the last path segment is shown, so "/x/y/clip.mp4" displays "clip.mp4".
        this.name.setText(new File(this.path).getName());
        AdsManager.adController.showAd(this);
        if (!TextUtils.isEmpty(this.path)) {
            String str = this.path;
            JCVideoPlayerStandard jCVideoPlayerStandard = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
            Object[] objArr = {""};
            Objects.requireNonNull(jCVideoPlayerStandard);
            // The player takes a map of sources; here it holds a single entry under the default
            // key, pointing at the local path.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("URL_KEY_DEFAULT", str);
            jCVideoPlayerStandard.setUp(linkedHashMap, 0, 0, objArr);
            // The thumbnail is extracted from the video file at MINI_KIND size and shown before
            // playback starts.
            jCVideoPlayerStandard.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(this.path, MediaStore.Images.Thumbnails.MINI_KIND));
            // Playback begins immediately instead of waiting for the user to press play.
            jCVideoPlayerStandard.startVideo();
        } else {
            Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
        this.back.setOnClickListener(new VideoViewBackListener(this));
        this.download.setOnClickListener(new VideoDownloadListener(this));


    }

}
