/*
 * Plays local video files in a fullscreen player screen, with on-screen controls, a playlist taken
 * from the "Arrylist" extra and swipe gestures on an overlay. initPlayer builds the shared static
 * player and loads the file named by the "URI" extra, and releasePlayer tears the player down. The
 * lifecycle hooks pick onStart/onStop or onResume/onPause for this by SDK level. releasePlayer
 * saves a window and position that the next initPlayer seeks back to. Player callbacks refresh the
 * control views, and those refreshes run only while controlRoot is visible. The controls hide
 * again after controlsTimeoutMs through runnables posted on controlRoot. Audio focus must be
 * granted before a player is built.
 */
package com.abc.allvideodownloader.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.abc.allvideodownloader.AdsManager;
import com.abc.allvideodownloader.MainApplication;
import com.abc.allvideodownloader.Util.AspectRatioFrameLayout;
import com.abc.allvideodownloader.Util.SubtitleView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import app.click.ClickAction;
import app.listener.SwipeTouchListener;

import com.google.android.exoplayer2.text.TextRenderer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;

import app.util.AppUtils;

/**
 * The activity is its own click, audio-focus, text-output, video, player-event and scrub listener.
 * initPlayer registers this same instance with each new player, so all player callbacks land on
 * the fields below.
 */
@SuppressLint({"StaticFieldLeak", "ClickableViewAccessibility"})
public class ExoPlayerActivity
        extends AppCompatActivity
        implements
        View.OnClickListener,
        AudioManager.OnAudioFocusChangeListener,
        TextRenderer.Output,
        SimpleExoPlayer.VideoListener, Player.EventListener, TimeBar.OnScrubListener

{

    // An empty implementation of the empty PlaybackControl interface; onCreate assigns it to
    // controller.
    public static final PlaybackControl defaultPlaybackControl = new PlaybackControl() {
    };
    // Built once in onCreate from the application's userAgent and the shared bandwidthMeter; every
    // ExtractorMediaSource created here reads its file through it.
    public DataSource.Factory dataSourceFactory;

    // Replaced with each new player and nulled by releasePlayer, so showSubtitleButton and
    // onTracksChanged must only run while a player exists.
    public DefaultTrackSelector trackSelector;
    // Static, so one player is shared by every instance of this activity and outlives any one of
    // them; null means no player, which most methods check before touching it.
    public static SimpleExoPlayer player;
    // The last track group array seen by onTracksChanged; initPlayer resets it to null with each
    // new player, so the first tracks of the new player are checked again.
    public TrackGroupArray currentManifest;
    // Shared by the adaptive track selection factory and both data source factories.
    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public Window window;
    public Timeline.Window timelineWindow;
    public TextView titleText;
    public ArrayList<File> playlist;
    public ImageView resizeButton;
    public VerticalSeekBar volumeSeek;
    public VerticalSeekBar brightSeek;
    public FrameLayout overlayFrame;
    public SurfaceView surfaceView;
    public ImageView indicatorImage;
    public TextView seekOverlayText;
    public LinearLayout volumeLayout;
    // Set by onPlayerError and cleared when initPlayer loads a source; while set,
    // onPositionDiscontinuity keeps saving the position.
    public boolean errorOccurred;
    // Window index to seek to when a source loads; -1 means no resume. The int starts at 0, only
    // onNewIntent writes -1, and savePosition fills it from the player.
    public int resumeWindow;
    // Position paired with resumeWindow; savePosition clamps it to at least 0, and onNewIntent
    // resets it to the C.TIME_UNSET sentinel value.
    public long resumePosition;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public TimeBar progressBar;
    public TextView positionText;
    public TextView durationText;
    public LinearLayout shutter;
    public AspectRatioFrameLayout contentFrame;
    public SubtitleView subtitleView;
    public Activity activity = this;
    public View rotateButton;
    public View subtitleButton;
    public View backButton;
    // Passed to the new player in initPlayer. releasePlayer copies player.f() into it, and
    // onNewIntent sets it back to true for a new file.
    public boolean startAutoPlay = true;
    // Index into playlist of the entry on screen; playNext and the previous button keep it between
    // 0 and playlist.size() - 1.
    public int playlistIndex;
    public PlaybackControl controller;
    public LinearLayout controlRoot;
    // Delay before the controls hide, in milliseconds; a value of 0 or less makes resetHideTimer
    // post no hide at all.
    public int controlsTimeoutMs = 3000;
    public View playButton;
    public View pauseButton;
    public View nextButton;
    public View prevButton;
    // Jump sizes in milliseconds that onClick uses for its seek branches.
    public int fastForwardIncrementMs = 10000;
    public int rewindIncrementMs = 10000;
    // Posted on controlRoot by updateProgress itself, so it keeps rescheduling until hideControls
    // removes it or the playback state stops the loop.
    public Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    // Uptime at which the posted hide is due, or the C.TIME_UNSET sentinel value while no hide is
    // pending.
    public long hideAtMs;
    // Posted by resetHideTimer; it is removed and reposted on every interaction, so the controls
    // hide only after a quiet controlsTimeoutMs.
    public Runnable hideControlsAction = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };
    // Position last computed by updateProgress, in milliseconds.
    public long positionMs;
    public File currentFile;
    public Drawable scaleFitIcon;
    public Drawable scaleWidthIcon;
    public Drawable scaleHeightIcon;
    public Drawable scaleFillIcon;
    public Drawable scaleZoomIcon;
    public Drawable volumeIcon;
    public Drawable brightnessIcon;
    public String scaleFitDescription;
    public String scaleWidthDescription;
    public String scaleHeightDescription;
    public String scaleFillDescription;
    public String scaleZoomDescription;
    public int audioFocusResult;
    public AudioManager audioManager;
    // Display size in pixels, refreshed in onConfigurationChanged; the swipe math divides by these
    // values, so they must match the current orientation.
    public int screenWidth, screenHeight;
    public TextView resizeText;
    public LinearLayout brightnessLayout;
    // True between onScrubStart and onScrubStop; while set, updateProgress leaves positionText to
    // onScrubMove so the ticks do not overwrite the dragged time.
    public boolean scrubbing;
    // counts the resize changes, so only the hide posted for the latest one hides the mode label
    public int resizeChanges;

    // Because every update method returns early while controlRoot is hidden, removing
    // updateProgressAction here is what stops the tick loop. showControls restarts it through
    // updateAll.
    public final void hideControls() {
        controlRoot.setVisibility(View.GONE);
        removeCallbacks(updateProgressAction);
        removeCallbacks(hideControlsAction);
        // The same sentinel value as C.TIME_UNSET, marking that no hide is scheduled.
        hideAtMs = -9223372036854775807L;
        controlRoot.setFitsSystemWindows(false);
        // The same immersive flags showControls applies, so the system bars stay hidden whether or
        // not the controls are on screen.
        contentFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Builds a player only when none exists, then loads the file named by the "URI" extra. It
    // returns early without audio focus, or while a storage permission request is pending; the
    // permission result calls it again. When a player already exists, it only swaps in a new media
    // source and resume seek.
    public final void initPlayer() {
        // releasePlayer abandoned the focus, so a new player asks for it again
        if (player == null && audioManager != null) {
            audioFocusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // During onCreate's own call, audioManager is still null and audioFocusResult is still 0,
        // which is not AUDIOFOCUS_REQUEST_GRANTED, so that call returns here. The player is first
        // built from onStart or onResume instead.
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // make no UI updates if failed to focus audio
            return;
        }

        boolean needNewPlayer = player == null;
        if (needNewPlayer) {

            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            currentManifest = null;
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(activity);
            // Adaptive track selection from the shared bandwidth meter, default renderers and the
            // default load control.
            player = new SimpleExoPlayer(renderersFactory, trackSelector, new DefaultLoadControl());

            // attach the surface view's holder to the new player
            SurfaceHolder holder = surfaceView == null ? null : surfaceView.getHolder();
            player.t();
            player.j = holder;
            Surface surface = null;
            if (holder != null) {
                holder.addCallback(player.c);
                Surface holderSurface = holder.getSurface();
                // Only a surface that already exists and is valid is handed over; otherwise null
                // is passed at 227 and the holder keeps the callback registered at 221.
                if (holderSurface != null && holderSurface.isValid()) {
                    surface = holderSurface;
                }
            }
            player.u(surface, false);

            player.b.j(this);
            player.e.add(this);
            player.d.add(this);

            // Refreshes the controls for the new player before playback starts; each update method
            // returns at once while the controls are hidden.
            updateAll();
            player.b.b(startAutoPlay);
        }
        // Read from the current intent on every call, so after onNewIntent the next call loads the
        // newly delivered file.
        currentFile = new File(getIntent().getStringExtra("URI"));
        Uri[] uris = new Uri[]{Uri.fromFile(currentFile)};
        boolean requestFilePermission = false;
        // The runtime permission check runs only from API 23. uris holds a single entry, and the
        // loop stops at the first local file URI either way.
        if (Util.SDK_INT >= 23) {
            for (Uri uri : uris) {
                if (Util.isLocalFileUri(uri)) {
                    if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 0; onRequestPermissionsResult ignores the code and looks
                        // only at the first grant result.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                0);
                        requestFilePermission = true;
                    }
                    break;
                }
            }
        }
        // Returning leaves any player built above in place. On grant, the next initPlayer finds
        // player non-null and goes straight to loading the file.
        if (requestFilePermission) {
            return;
        }
        titleText.setText(currentFile.getName());

        // No event handler or listener is attached to the source, so load errors reach this class
        // only through the player callbacks.
        ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                Uri.fromFile(currentFile),
                dataSourceFactory,
                new DefaultExtractorsFactory(),
                null,
                null);

        // A fresh activity has resumeWindow 0, so it also takes the seek branch with window 0 and
        // position 0. Only after onNewIntent (-1) is the seek skipped.
        boolean haveResumePosition = resumeWindow != -1;
        if (haveResumePosition) {
            player.b.d(resumeWindow, resumePosition);
        }
        player.b.p(mediaSource, !haveResumePosition, false);
        // A successful load ends the error state, so onPositionDiscontinuity stops saving
        // positions.
        errorOccurred = false;
        // Refreshes the subtitle button visibility right after the source is set.
        showSubtitleButton();
    }

    // Finds the views, builds the data source factory and playlist state, sets window flags and
    // brightness, and attaches the overlay gesture listener. It ends by showing the controls,
    // which also starts the hide timer.
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        MainApplication application = (MainApplication) getApplication();
        dataSourceFactory = new DefaultDataSourceFactory(application,
                bandwidthMeter, new DefaultHttpDataSourceFactory(application.userAgent, bandwidthMeter));
        // The list that playNext and the previous button walk, reading each entry's path by
        // playlistIndex.
        playlist = (ArrayList<File>) getIntent().getSerializableExtra("Arrylist");
        // When the intent carries no extras, getExtras() returns null and the call throws; the
        // catch then starts the playlist at index 0.
        try {
            playlistIndex = getIntent().getExtras().getInt("INT_VIDEO_POSITION", 0);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                playlistIndex = 0;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        setContentView(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.layout.activity_exo_player);
        contentFrame = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_content_frame);
        surfaceView = (SurfaceView) findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_surfaceView);
        shutter = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_shutter);
        subtitleView = (SubtitleView) findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_subtitles);
        volumeSeek = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.volumeseek);
        brightSeek = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.brightseek);

        volumeLayout = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.volum_ll);
        brightnessLayout = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.bright_ll);

        if (subtitleView != null) {
            subtitleView.clear();
            // White text with transparent background and window, no edge, white edge colour and
            // the default typeface.
            subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT,
                    0, Color.WHITE, Typeface.DEFAULT));
            subtitleView.refresh();
        }
        overlayFrame = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_overlay);
        indicatorImage = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.imgIndicator);
        seekOverlayText = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_progress_text_view);

        // Mode 0 is the one updateResizeButton shows with the fit icon and description.
        contentFrame.setResizeMode(0);
        // As traced in initPlayer, this call returns at the audio focus check, because
        // audioManager is assigned further down.
        initPlayer();

        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.black));

        // Play and pause in onClick add and clear this same flag, so the screen may turn off only
        // while paused.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.window = getWindow();
        audioManager = (AudioManager) activity.getSystemService(AUDIO_SERVICE);
        // With no audio service, the result is 0. That is not a grant, so initPlayer will not
        // build a player.
        audioFocusResult = audioManager != null
                ? audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                : 0;
        WindowManager.LayoutParams layout = this.window.getAttributes();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref",
                Context.MODE_PRIVATE);
        // The stored value is a percentage string: the default "10" gives 0.1, and "75" gives
        // 0.75. A string that is not a number makes Float.valueOf throw.
        layout.screenBrightness = Float.valueOf(sharedPreferences.getString("playerBrightness",
                "10")) / 100;
        this.window.setAttributes(layout);

        controlRoot = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.llControlRoot);
        positionText = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_position);
        durationText = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_duration);
        controller = defaultPlaybackControl;
        timelineWindow = new Timeline.Window();
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder; Util.getStringForTime reuses the pair for every
        // time label instead of allocating new ones.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        progressBar = (TimeBar) findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_progress);
        // Optional views are null-checked before listeners are attached; resizeText is used below
        // without a check, so the layout must contain it.
        if (progressBar != null) {
            progressBar.setListener(this);
        }
        backButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_back);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        titleText = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_title);
        subtitleButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_subtitle_track);
        if (subtitleButton != null) {
            subtitleButton.setOnClickListener(this);
        }
        rotateButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_rotate);
        if (rotateButton != null) {
            rotateButton.setOnClickListener(this);
        }
        playButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_play);
        if (playButton != null) {
            playButton.setOnClickListener(this);
        }
        pauseButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_pause);
        if (pauseButton != null) {
            pauseButton.setOnClickListener(this);
        }
        prevButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_prev);
        if (prevButton != null) {
            prevButton.setOnClickListener(this);
        }
        nextButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_next);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        resizeButton = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_scale_toggle);
        if (resizeButton != null) {
            resizeButton.setOnClickListener(this);
        }
        resizeText = findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.exo_scale_toggle_text);
        resizeText.setVisibility(View.GONE);
        Resources resources = activity.getResources();
        scaleFitIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_scale_fit);
        scaleWidthIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_scale_width);
        scaleHeightIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_scale_height);
        scaleFillIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_scale_fill);
        scaleZoomIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_scale_zoom);
        volumeIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_volume);
        brightnessIcon = resources.getDrawable(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.drawable.exo_control_brightness);
        scaleFitDescription = resources.getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.exo_controls_scale_fit_description);
        scaleWidthDescription = resources.getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.exo_controls_scale_width_description);
        scaleHeightDescription = resources.getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.exo_controls_scale_height_description);
        scaleFillDescription = resources.getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.exo_controls_scale_fill_description);
        scaleZoomDescription = resources.getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.exo_controls_scale_zoom_description);

        screenWidth = ((getResources().getDisplayMetrics().widthPixels));
        screenHeight = ((getResources().getDisplayMetrics().heightPixels));


        // Gesture handling on the overlay frame. onSwipeStarted captures the starting values once
        // per swipe; onSwipeProgress then computes each update from those values and the total
        // delta, not from the previous update.
        overlayFrame.setOnTouchListener(new GestureListener() {
            public float seekDelta = -1f;
            public int maxVolume, startVolume, startBrightness, maxBrightness;

            @Override
            public void onSwipeStarted(int direction) {
                // directions 1 and 2 are horizontal swipes that seek
                if (direction == 1 || direction == 2) {
                    seekOverlayText.setVisibility(View.VISIBLE);
                    // a seek swipe shows neither the volume nor the brightness panel
                    return;
                } else {

                    // Brightness works on a 0 to 100 scale, matching the percentage stored in
                    // screenBrightness times 100; for example 0.1 becomes 10.
                    maxBrightness = 100;
                    if (ExoPlayerActivity.this.window != null) {
                        startBrightness = (int) (ExoPlayerActivity.this.window.getAttributes().screenBrightness * 100);
                    }
                    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                }
                // The touch-down x picks the side. With screenWidth 1080, downX 600 opens the
                // volume panel and downX 300 the brightness panel; without a window, volume is
                // used on both halves.
                if (downX >= (screenWidth / 2) || ExoPlayerActivity.this.window == null) {
                    volumeLayout.setVisibility(View.VISIBLE);
                } else if (downX < screenWidth / 2) {
                    brightnessLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSwipeProgress(int direction, float delta) {
                if (direction == 1 || direction == 2) {
                    // audio focus loss may have released the player: there is nothing to seek
                    if (ExoPlayerActivity.player == null) {
                        return;
                    }

                    // When player.m() is at most 60, the swipe scales by player.m(); otherwise a
                    // full screen width is worth 60000. With screenWidth 1080 and delta 540, the
                    // second case gives 30000.
                    if (ExoPlayerActivity.player.m() <= 60) {
                        seekDelta = (ExoPlayerActivity.player.m() * (delta) / screenWidth);
                    } else {
                        seekDelta = (60000 * (delta) / screenWidth);
                    }

                    if (direction == 1) {
                        seekDelta = seekDelta * -1f;
                    }
                    // The preview starts from player.s() and is stored in the inherited
                    // seekPosition; the seek itself happens when the swipe ends.
                    seekPosition = ExoPlayerActivity.player.s() + seekDelta;

                    if (seekPosition < 0f) {
                        seekPosition = 0f;
                    } else if (seekPosition > ExoPlayerActivity.player.m()) {
                        seekPosition = (float) ExoPlayerActivity.player.m();
                    }
                    // Recomputed after clamping so the label shows the jump that will really
                    // happen. For example, player.s() 5000 with seekDelta -8000 clamps to 0 and
                    // gives -5000.
                    seekDelta = seekPosition - ExoPlayerActivity.player.s();

                    // Target time followed by the bracketed signed jump; direction 1 gets the
                    // minus sign, and the absolute value keeps the number itself unsigned.
                    String text = AppUtils.formatTime((long) seekPosition, false) + " " +
                            "[" +
                            ((direction == 1) ? "-" : "+") +
                            AppUtils.formatTime((long) Math.abs(seekDelta), false) + "]";

                    seekOverlayText.setText(text);

                } else {
                    // A negative seekPosition tells the base listener not to seek when this volume
                    // or brightness swipe ends.
                    seekPosition = -1f;
                    if (downX >= (screenWidth / 2) || ExoPlayerActivity.this.window == null) {
                        // Half the screen height spans the full volume range. With maxVolume 15,
                        // screenHeight 1920 and delta 480, the change is 15 × 480 / 960 = 7.5,
                        // truncated to 7. From startVolume 5 that gives 12, or -2 clamped to 0 for
                        // direction 4.
                        float deltaPercentage = ((maxVolume * delta) / (screenHeight / 2f));
                        // direction 4 turns the change around
                        if (direction == 4) {
                            deltaPercentage *= -1;
                        }
                        int value = (int) (deltaPercentage);

                        int audio = startVolume + value;
                        if (audio < 0) {
                            audio = 0;
                        } else if (audio > maxVolume) {
                            audio = maxVolume;
                        }
                        String text = "\t" + audio;
                        volumeSeek.setProgress(audio);
                        // The icon is set only when none is shown yet, so the first icon set stays
                        // on later swipes.
                        if (indicatorImage.getDrawable() == null) {
                            indicatorImage.setImageDrawable(volumeIcon);
                        }
                        seekOverlayText.setText(text);
                        // Flags 0 change the stream volume without showing the system volume UI or
                        // playing a sound.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audio, 0);

                    } else if (downX < screenWidth / 2) {

                        // Same scale as volume, over 0 to 100. With delta 480 and screenHeight
                        // 1920 the change is 50, so a start of 10 becomes 60, which is written as
                        // screenBrightness 0.6.
                        float deltaPercentage = ((maxBrightness * delta) / (screenHeight / 2f));
                        if (direction == 4) {
                            deltaPercentage *= -1;
                        }

                        int value = startBrightness + ((int) deltaPercentage);
                        if (value < 0) {
                            value = 0;
                        } else if (value > maxBrightness) {
                            value = maxBrightness;
                        }
                        String text = "\t" + value;
                        brightSeek.setProgress(value);
                        if (indicatorImage.getDrawable() == null) {
                            indicatorImage.setImageDrawable(brightnessIcon);
                        }
                        seekOverlayText.setText(text);
                        float percentage = ((float) value) / 100;
                        WindowManager.LayoutParams wlpBrightness = ExoPlayerActivity.this.window.getAttributes();
                        wlpBrightness.screenBrightness = percentage;
                        ExoPlayerActivity.this.window.setAttributes(wlpBrightness);
                    }
                }
            }

        });
        // Shows the controls at launch; they hide after controlsTimeoutMs unless touched.
        showControls();

    }



    // Releasing first saves the old file's position, which is then discarded. Resetting the resume
    // state and setIntent make the next initPlayer from onStart or onResume load the new "URI"
    // from the start.
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        startAutoPlay = true;
        resumeWindow = -1;
        resumePosition = -9223372036854775807L;
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When Util.SDK_INT is 23 or less, the player lives from onResume to onPause; above 23, from
        // onStart to onStop. Each hook checks the same threshold so every build has a matching
        // release.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the dimensions the swipe math divides by, so half-screen splits and scales
        // follow the new orientation.
        screenWidth = ((getResources().getDisplayMetrics().widthPixels));
        screenHeight = ((getResources().getDisplayMetrics().heightPixels));

    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a grant, initPlayer loads the file into the player already built; a denial or an
        // empty result shows a toast and closes the screen.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initPlayer();
        } else {
            showToast(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.storage_permission_denied);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 23, this also rebuilds the player when it is null here, for example after an
        // audio focus loss released it while the activity stayed started.
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen goes through
        // AdsManager.adsHelper.showAd with a ClickAction for this activity; the player button and
        // the error dialog both route here too.
        AdsManager.adsHelper.showAd(this, new ClickAction(ExoPlayerActivity.this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onClick(View view) {
        // Every button needs a live player, but resetHideTimer at the end runs for any click, so
        // tapping anything keeps the controls up for another controlsTimeoutMs.
        if (player != null) {
            if (subtitleButton == view) {
                // no track selection here; the click only restarts the hide timer
            } else if (rotateButton == view) {

                // In portrait, the screen is locked to sensor landscape; otherwise it is locked to
                // portrait. The button's activated state is set to false in landscape and true in
                // portrait.
                if (getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    rotateButton.setActivated(false);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rotateButton.setActivated(true);
                }
            } else if (backButton == view) {
                onBackPressed();
            } else if (nextButton == view) {
                playNext();
            } else if (prevButton == view) {
                if (player != null) {
                    int previousIndex = playlistIndex - 1;
                    // Moves back one entry with the same stop, reset and load steps as playNext.
                    // At index 0, the else branch calls player.b.i() and playlistIndex stays put.
                    if (previousIndex >= 0) {
                        playlistIndex = previousIndex;
                        currentFile = new File(playlist.get(playlistIndex).getPath());
                        titleText.setText(currentFile.getName());
                        ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                                Uri.fromFile(currentFile),
                                dataSourceFactory,
                                new DefaultExtractorsFactory(),
                                null,
                                null);
                        player.b.stop();
                        player.b.o(0L);
                        player.b.h(mediaSource);

                    } else {
                        player.b.i();
                    }
                }

            } else if (playButton == view) {
                player.b(true);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else if (pauseButton == view) {
                player.b(false);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else if (resizeButton == view) {
                Assertions.checkState(contentFrame != null);
                // Cycles contentFrame to its next resize mode, then updateResizeButton swaps the
                // icon and description. The description is copied into resizeText as a short
                // on-screen label.
                contentFrame.setResizeMode(contentFrame.getNextResizeMode());
                updateResizeButton();
                if (resizeText.getVisibility() == View.GONE) {
                    resizeText.setVisibility(View.VISIBLE);
                }
                resizeText.setText(resizeButton.getContentDescription().toString());
                // Each tap takes a new number and only the runnable holding the latest one hides
                // the label. For example, two taps within 3000 ms post changes 1 and 2, so the
                // first runnable sees resizeChanges 2 and returns.
                final int change = ++resizeChanges;
                resizeText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (change != resizeChanges) {
                            return;
                        }
                        resizeText.setVisibility(View.GONE);
                    }
                }, 3000L);
            } else if (view == null) {
                // Clamps the jump to player.m(). With currentPosition 55000 and player.m() 60000,
                // 65000 is past the end, so the seek goes to 60000.
                if (player != null) {
                    int currentPosition = (int) player.s();
                    long seekPosition = fastForwardIncrementMs + currentPosition <= player.m()
                            ? currentPosition + fastForwardIncrementMs
                            : player.m();
                    player.b.o(seekPosition);
                }
            } else if (view == null && player != null) {
                int seekPosition = (int) player.s() - rewindIncrementMs;
                if (seekPosition >= 0) {
                    player.b.o(seekPosition);
                } else {
                    player.b.o(0L);
                }
            }
        }

        resetHideTimer();
    }

    // Seeks within the player's current window index; onScrubStop uses it when a drag on the time
    // bar is released.
    public final void seekTo(long positionMs) {
        // audio focus loss may have released the player while the time bar stays enabled
        if (player == null) {
            return;
        }
        player.n();
        int windowIndex = player.q();
        player.b.d(windowIndex, positionMs);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        // A new timeline can change seekability and duration, so the nav buttons and the progress
        // are refreshed together.
        updateNavButtons();
        updateProgress();
    }

    @Override
    public void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
        showSubtitleButton();
        // A reference comparison, so each new track group array is checked once and the
        // unsupported-track toasts do not repeat for the same tracks.
        if (tracks != currentManifest) {
            MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                // track type 2 is video, 1 is audio; support value 1 means unsupported tracks
                if (mappedTrackInfo.a(2) == 1) {
                    showToast(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_unsupported_video);
                }
                if (mappedTrackInfo.a(1) == 1) {
                    showToast(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_unsupported_audio);
                }
            }
            currentManifest = tracks;
        }
    }

    public final void showToast(int messageId) {
        String message = getString(messageId);
        // Shown with the application context and long duration.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    // Makes the subtitle button visible for each index below mappedTrackInfo.a where c[i].a is
    // non-zero and player.b.r(i) returns 3, tagging it with that index; a later match overwrites
    // the tag. Nothing in this class hides the button again.
    public final void showSubtitleButton() {
        if (player == null) {
            return;
        }
        MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < mappedTrackInfo.a; i++) {
            // renderer type 3 carries text tracks
            if (mappedTrackInfo.c[i].a != 0 && player.b.r(i) == 3) {
                subtitleButton.setVisibility(View.VISIBLE);
                subtitleButton.setTag(i);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Do nothing.
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Play and pause swap with the playing state, and the progress loop is rescheduled for the
        // new state.
        updatePlayPauseButtons();
        updateProgress();
        // state 4: playback reached the end
        if (playbackState == 4) {
            // Advances to the next playlist entry; at the last entry, playNext leaves the player
            // as it is.
            playNext();
        }

        showSubtitleButton();
    }

    // Loads the next playlist entry from position 0, or does nothing at the end. With 3 entries
    // and playlistIndex 2, the check 3 < 3 fails and the index stays 2.
    public final void playNext() {
        if (player == null) {
            return;
        }
        if (playlistIndex + 1 < playlist.size()) {
            playlistIndex++;
            currentFile = new File(playlist.get(playlistIndex).getPath());
            titleText.setText(currentFile.getName());

            ExtractorMediaSource mediaSource = new ExtractorMediaSource(
                    Uri.fromFile(currentFile),
                    dataSourceFactory,
                    new DefaultExtractorsFactory(),
                    null,
                    null);
            player.b.stop();
            player.b.o(0L);
            player.b.h(mediaSource);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Do nothing.
    }

    @Override
    public void onPositionDiscontinuity() {
        updateNavButtons();
        updateProgress();
        // After an error, each discontinuity overwrites the saved window and position, so a
        // rebuilt player resumes at the latest point.
        if (errorOccurred) {
            savePosition();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;
        // Only a renderer error whose cause is a DecoderInitializationException gets a message;
        // every other error type leaves errorString null and shows no dialog.
        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Assertions.checkState(e.type == ExoPlaybackException.TYPE_RENDERER);
            Exception cause = (Exception) e.getCause();
            if (cause instanceof DecoderInitializationException) {
                // Special case for decoder initialization failures.
                DecoderInitializationException decoderInitializationException = (DecoderInitializationException) cause;
                // With decoderInitializationException.i null, a DecoderQueryException cause gets
                // the query message; otherwise h picks between the secure and plain no-decoder
                // messages, each formatted with g. A non-null i is formatted into the
                // instantiation message.
                if (decoderInitializationException.i == null) {
                    if (decoderInitializationException.getCause() instanceof DecoderQueryException) {
                        errorString = getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_querying_decoders);
                    } else if (decoderInitializationException.h) {
                        errorString =
                                getString(
                                        com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_no_secure_decoder, decoderInitializationException.g);
                    } else {
                        errorString =
                                getString(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_no_decoder, decoderInitializationException.g);
                    }
                } else {
                    errorString =
                            getString(
                                    com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.string.error_instantiating_decoder,
                                    decoderInitializationException.i);
                }
            }

        }
        if (errorString != null) {

            // Confirming the dialog leads to onBackPressed, so the screen is left through the same
            // route as the back button.
            final Dialog dialog = new Dialog(activity,
                    com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.style.ErrorDialog);
            dialog.setContentView(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.layout.dialog_error);
            TextView txtError = dialog.findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.txtError);
            txtError.setText(errorString);
            dialog.findViewById(com.videoplay.videodownloader.downloadstatus.allvideodownloader.R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        // The dialog wraps its context, so the base context is the activity that
                        // owns the dialog. If that activity is already finishing or destroyed,
                        // dismissing is skipped.
                        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                        if (context instanceof Activity) {
                            Activity owner = (Activity) context;
                            if (owner.isFinishing() || owner.isDestroyed()) {
                                onBackPressed();
                                return;
                            }
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            // the dialog may already be detached
                        }
                    }
                    onBackPressed();
                }
            });
            dialog.show();

        }
        // Set even when no dialog is shown. While it stays true, onPositionDiscontinuity() saves the
        // position again, so a rebuilt player resumes where the error happened.
        errorOccurred = true;
        if (e.type == ExoPlaybackException.TYPE_SOURCE) {
            Assertions.checkState(e.type == ExoPlaybackException.TYPE_SOURCE);
            // walks the source error's cause chain without acting on it
            for (Throwable cause = (IOException) e.getCause(); cause != null; cause = cause.getCause()) {
            }
        }
        // Saves where the error happened; together with errorOccurred, this lets the next
        // initPlayer resume there.
        savePosition();
        showSubtitleButton();
        // Brings up the controls so the state after the error is visible.
        showControls();
    }


    @Override
    public void onCues(List<Cue> cues) {
        // Cues from the text renderer go straight to the subtitle view when the layout has one.
        if (subtitleView != null) {
            subtitleView.setCues(cues);
        }
    }

    // Refreshes the time labels and the bar, then reschedules itself. It returns early while the
    // controls are hidden, so no ticks run off screen. Without a player, all values stay 0 and no
    // reschedule happens.
    public final void updateProgress() {
        if (!isControlsVisible()) {
            return;
        }
        long duration = 0;
        positionMs = 0;
        long bufferedPosition = 0;
        if (player != null) {
            Timeline timeline = player.n();
            long windowStartTimeUs = 0;
            if (!timeline.j()) {
                int currentWindowIndex = player.q();
                // The loop covers only the current window, so windowStartTimeUs stays 0 and
                // duration is that window's length.
                for (int i = currentWindowIndex; i <= currentWindowIndex; i++) {
                    if (i == currentWindowIndex) {
                        windowStartTimeUs = duration;
                    }
                    timeline.g(i, timelineWindow);
                    // stop summing when the window duration is unset
                    if (timelineWindow.durationUs == C.TIME_UNSET) {
                        Assertions.checkState(true);
                        break;
                    }
                    duration += timelineWindow.durationUs;
                }
            }

            // Timeline durations are in microseconds; the labels and the bar work in milliseconds.
            duration = C.usToMs(duration);
            long windowStartTimeMs = C.usToMs(windowStartTimeUs);
            positionMs = windowStartTimeMs;
            positionMs += player.s();
            // The buffered position uses the same window offset as the playback position, so both
            // share the bar's scale.
            bufferedPosition = windowStartTimeMs + player.b.e();
        }

        if (durationText != null) {
            durationText.setText(Util.getStringForTime(formatBuilder, formatter, duration));
        }
        if (positionText != null && !scrubbing) {
            positionText.setText(Util.getStringForTime(formatBuilder, formatter, positionMs));
        }
        if (progressBar != null) {
            progressBar.setPosition(positionMs);
            progressBar.setBufferedPosition(bufferedPosition);
            progressBar.setDuration(duration);
        }

        // Removed before any repost so at most one tick chain runs, however many callers invoke
        // this.
        removeCallbacks(updateProgressAction);
        // Without a player, state 1 is used, so the loop ends.
        int playbackState = player == null ? 1 : player.b.g();
        // no further progress updates in playback states 1 and 4
        if (playbackState != 1 && playbackState != 4) {
            long delayMs;
            // When player.f() is true in state 3, the next tick aims just past the next multiple
            // of 10. With positionMs 1234, the delay is 10 - 4 = 6. With 1239 it would be 1, so 10
            // is added, giving 11.
            if (player.f() && playbackState == 3) {
                delayMs = 10 - positionMs % 10;
                if (delayMs < 2) {
                    delayMs += 10;
                }
            } else {
                delayMs = 10;
            }

            // When player.m() is at least 120000, ticks are ten times slower; for example 6
            // becomes 60.
            if (player.m() >= 2 * 60000) {
                delayMs *= 10;
            }
            this.controlRoot.postDelayed(updateProgressAction, delayMs);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A permanent loss releases the player and abandons focus, so a later gain or onResume has
        // to build a new player.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // Loss of audio focus... don't play
            releasePlayer();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // Temporary loss of audio focus: pause
            player.b(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // Ducking also pauses instead of lowering the volume.
            player.b(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // Gain of audio focus: resume, or start a new player
            if (player != null) {
                player.b(true);
            } else {
                // After a permanent loss the player is null, and initPlayer requests focus again
                // before rebuilding.
                initPlayer();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                  float pixelWidthHeightRatio) {
        if (contentFrame != null) {
            // The stored pixel ratio widens non-square pixels. For example, 1920 × 1080 with ratio
            // 1 gives about 1.78. A zero height falls back to 1 so nothing is divided by zero.
            float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
            contentFrame.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (shutter != null) {
            // The shutter covers the surface until the first frame is drawn.
            shutter.setVisibility(View.GONE);
        }
    }

    // The update methods skip work while hidden, so updateAll runs after the visibility flip. The
    // immersive flags and the hide timer are reset even when the controls were already showing.
    public final void showControls() {
        if (!isControlsVisible()) {
            controlRoot.setVisibility(View.VISIBLE);
            updateAll();
            requestButtonFocus();
        }
        controlRoot.setFitsSystemWindows(false);
        contentFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        resetHideTimer();
    }


    // Restarts the countdown from now. With controlsTimeoutMs 3000 and an uptime of 50000,
    // hideAtMs becomes 53000 and hideControlsAction runs then.
    public final void resetHideTimer() {
        removeCallbacks(hideControlsAction);
        if (controlsTimeoutMs > 0) {
            hideAtMs = SystemClock.uptimeMillis() + controlsTimeoutMs;
            this.controlRoot.postDelayed(hideControlsAction, controlsTimeoutMs);
        } else {
            hideAtMs = -9223372036854775807L;
        }
    }

    public final boolean isControlsVisible() {
        return controlRoot.getVisibility() == View.VISIBLE;
    }

    // Every runnable here is posted on controlRoot, so removal must target the same view's queue.
    public void removeCallbacks(Runnable callback) {
        if (callback == null) {
            return;
        }
        this.controlRoot.removeCallbacks(callback);
    }

    public final void requestButtonFocus() {
        // Focus goes to whichever of play and pause is visible: play while stopped, pause while
        // playing.
        boolean playing = player != null && player.f();
        View focus = null;
        if (!playing && playButton != null) {
            focus = playButton;
        } else if (playing && pauseButton != null) {
            focus = pauseButton;
        }
        if (focus != null) {
            focus.requestFocus();
        }
    }

    public final void setButtonEnabled(boolean enabled, View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        // A disabled button is dimmed to 0.3 alpha but stays visible and in the layout.
        view.setAlpha(enabled ? 1f : 0.3f);
        view.setVisibility(View.VISIBLE);
    }

    // Runs the four refreshes in sequence; each one returns early while the controls are hidden.
    public final void updateAll() {
        updatePlayPauseButtons();
        updateNavButtons();
        updateResizeButton();
        updateProgress();
    }

    public final void updateNavButtons() {
        if (!isControlsVisible()) {
            return;
        }
        Timeline currentTimeline = player != null ? player.n() : null;
        boolean enableSeeking = false;
        boolean haveNonEmptyTimeline = currentTimeline != null && !currentTimeline.j();
        if (haveNonEmptyTimeline) {
            // The bar becomes draggable only for a non-empty timeline whose current window reports
            // isSeekable; otherwise it is disabled.
            currentTimeline.g(player.q(), timelineWindow);
            enableSeeking = timelineWindow.isSeekable;
        }
        // Previous and next stay enabled whatever the playlist position; the click handlers do the
        // bounds checks.
        setButtonEnabled(true, prevButton);
        setButtonEnabled(true, nextButton);
        if (progressBar != null) {
            progressBar.setEnabled(enableSeeking);
        }

    }

    public final void updatePlayPauseButtons() {
        if (!isControlsVisible()) {
            return;
        }
        boolean playing = player != null && player.f();
        boolean requestPlayPauseFocus = false;
        if (playButton != null) {
            // If the button that held focus is about to turn GONE, focus is moved to the one that
            // stays visible.
            requestPlayPauseFocus |= playing && playButton.isFocused();
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseButton != null) {
            requestPlayPauseFocus |= !playing && pauseButton.isFocused();
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
        if (requestPlayPauseFocus) {
            requestButtonFocus();
        }
    }

    public final void updateResizeButton() {
        if (!isControlsVisible()) {
            return;
        }
        // Runs only while the controls are visible and a player exists; a mode outside 0 to 4
        // leaves the icon and description as they were.
        if (player == null) {
            return;
        }
        int currentMode = contentFrame.getResizeMode();
        switch (currentMode) {
            case 0:
                resizeButton.setImageDrawable(scaleFitIcon);
                resizeButton.setContentDescription(scaleFitDescription);
                break;
            case 1:
                resizeButton.setImageDrawable(scaleWidthIcon);
                resizeButton.setContentDescription(scaleWidthDescription);
                break;
            case 2:
                resizeButton.setImageDrawable(scaleHeightIcon);
                resizeButton.setContentDescription(scaleHeightDescription);
                break;
            case 3:
                resizeButton.setImageDrawable(scaleFillIcon);
                resizeButton.setContentDescription(scaleFillDescription);
                break;
            case 4:
                resizeButton.setImageDrawable(scaleZoomIcon);
                resizeButton.setContentDescription(scaleZoomDescription);
                break;
            default:
                return;
        }
    }

    // Needs a non-null player. A negative value from player.b.c() is clamped to 0, so
    // resumePosition never goes below 0.
    public final void savePosition() {
        resumeWindow = player.q();
        resumePosition = Math.max(0, player.b.c());
    }

    // The order matters: stop, give up audio focus, copy the play state into startAutoPlay and
    // save the position while the player still exists; only then release it and clear the static
    // reference.
    public final void releasePlayer() {
        if (player != null) {
            player.b.stop();
            audioManager.abandonAudioFocus(this);
            startAutoPlay = player.f();
            savePosition();

            player.a();
            player = null;
            trackSelector = null;
        }
    }

    // An empty marker interface; defaultPlaybackControl is its only implementation here.
    public interface PlaybackControl {
    }

    /**
     * The overlay's touch listener: SwipeTouchListener reaches the screen through player and, when
     * a swipe ends, seeks to seekPosition (negative for none).
     */
    public abstract class GestureListener extends SwipeTouchListener {
        /**
         * Inside subclasses, the name player resolves to this field, so code there reaches the
         * static player only as ExoPlayerActivity.player.
         */
        public final ExoPlayerActivity player = ExoPlayerActivity.this;
        /**
         * Starts negative, so a swipe that never previews a seek does not move playback.
         */
        public float seekPosition = -1f;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        scrubbing = true;
        // Dragging cancels the pending hide, so the controls stay up for the whole drag.
        removeCallbacks(hideControlsAction);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        if (positionText != null) {
            // Shows the dragged time while updateProgress leaves positionText alone.
            positionText.setText(Util.getStringForTime(formatBuilder, formatter, position));
        }
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        scrubbing = false;
        // A canceled drag does not seek; either way the hide countdown restarts.
        if (!canceled) {
            seekTo(position);
        }
        resetHideTimer();
    }

}
