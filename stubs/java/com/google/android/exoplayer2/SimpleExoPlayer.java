// Stand-in for ExoPlayer 2.5 SimpleExoPlayer: the player screen's engine, handing playback to android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {
    /** Renderer types the engine offers, by renderer index: video, audio, text. */
    static final int[] RENDERER_TYPES = {2, 1, 3};

    /** The engine (ExoPlayer) behind this player. */
    public final Engine b;
    /** Hands the surface of the holder it is registered on to the engine. */
    public final SurfaceHolder.Callback c = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            u(holder.getSurface(), false);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            u(null, false);
        }
    };
    /** Video size and first-frame listeners. */
    public final Set<VideoListener> d = new CopyOnWriteArraySet<>();
    /** Subtitle cue listeners. */
    public final Set<TextRenderer.Output> e = new CopyOnWriteArraySet<>();
    /** The holder whose surface shows the video. */
    public SurfaceHolder j;

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                           DefaultLoadControl loadControl) {
        // The load control is ignored here, while in ExoPlayer it decides how much media is
        // buffered ahead of playback.
        this.b = new Engine(renderersFactory.context, trackSelector);
    }

    /** Unregisters the surface callback from the current holder. */
    public void t() {
        if (j != null) {
            j.removeCallback(c);
        }
    }

    /** Sets the surface the video is drawn on (null detaches it). */
    public void u(Surface surface, boolean ownsSurface) {
        // The ownsSurface flag is ignored here, while ExoPlayer releases a surface it owns once
        // that surface is replaced.
        b.setSurface(surface);
    }

    /** setPlayWhenReady */
    public void b(boolean playWhenReady) {
        b.b(playWhenReady);
    }

    /** getPlayWhenReady */
    public boolean f() {
        return b.playWhenReady;
    }

    /** Duration in ms, 0 while unknown. */
    public long m() {
        return b.durationMs;
    }

    /** Current position in ms. */
    public long s() {
        return b.c();
    }

    /** The current timeline. */
    public Timeline n() {
        return b.timeline;
    }

    /** The current window index: the engine plays one source at a time. */
    public int q() {
        // Always 0 here, while ExoPlayer returns the index of the window being played.
        return 0;
    }

    /** Releases the engine and drops every listener. */
    public void a() {
        b.release();
        t();
        d.clear();
        e.clear();
    }

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        /** The first frame was drawn. */
        void onRenderedFirstFrame();
    }

    /**
     * The ExoPlayer engine: one MediaPlayer per prepared source, reporting its states (1 idle,
     * 2 buffering, 3 ready, 4 ended) to the listeners on the thread that created it.
     */
    public final class Engine implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
            MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnInfoListener,
            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnTimedTextListener {
        private final Context context;
        private final DefaultTrackSelector trackSelector;
        private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
        private MediaPlayer mediaPlayer;
        private Surface surface;
        private boolean prepared;
        private int state = 1;
        boolean playWhenReady;
        long durationMs;
        Timeline timeline = Timeline.EMPTY;
        /** Where to start once prepared, C.TIME_UNSET for the start. */
        private long pendingSeekMs = C.TIME_UNSET;
        /** The position kept while no source is prepared (after stop or an error). */
        private long lastPositionMs;
        private int bufferedPercent;

        Engine(Context context, DefaultTrackSelector trackSelector) {
            this.context = context;
            this.trackSelector = trackSelector;
        }

        /** addListener */
        public void j(Player.EventListener listener) {
            listeners.add(listener);
        }

        /** setPlayWhenReady */
        public void b(boolean playWhenReady) {
            if (this.playWhenReady == playWhenReady) {
                return;
            }
            this.playWhenReady = playWhenReady;
            applyPlayWhenReady();
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }

        /** seekTo(windowIndex, positionMs) */
        public void d(int windowIndex, long positionMs) {
            // The window index is ignored here, while ExoPlayer seeks within the given window and
            // throws for an index outside the timeline.
            seek(positionMs);
        }

        /** seekTo(positionMs) */
        public void o(long positionMs) {
            seek(positionMs);
        }

        /** seekToDefaultPosition: the start of the current source. */
        public void i() {
            seek(0);
        }

        /** prepare(source, resetPosition, resetState) */
        public void p(ExtractorMediaSource source, boolean resetPosition, boolean resetState) {
            // The resetState flag is ignored here. With resetPosition false, only a seek made
            // while unprepared is kept, while ExoPlayer keeps the current playback position.
            if (resetPosition) {
                pendingSeekMs = C.TIME_UNSET;
            }
            open(source.uri);
        }

        /** prepare(source): from the start. */
        public void h(ExtractorMediaSource source) {
            p(source, true, true);
        }

        public void stop() {
            lastPositionMs = c();
            releaseMediaPlayer();
            setState(1);
        }

        /** getPlaybackState */
        public int g() {
            return state;
        }

        /** Buffered position in ms. */
        public long e() {
            return prepared ? durationMs * bufferedPercent / 100 : 0;
        }

        /** Content position in ms. */
        public long c() {
            if (prepared) {
                return mediaPlayer.getCurrentPosition();
            }
            return pendingSeekMs != C.TIME_UNSET ? pendingSeekMs : lastPositionMs;
        }

        /** The track type (1 audio, 2 video, 3 text) of renderer index. */
        public int r(int index) {
            return RENDERER_TYPES[index];
        }

        void setSurface(Surface surface) {
            this.surface = surface;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        }

        void release() {
            releaseMediaPlayer();
            listeners.clear();
            surface = null;
        }

        private void seek(long positionMs) {
            if (positionMs < 0) {
                positionMs = 0;
            }
            if (!prepared) {
                pendingSeekMs = positionMs;
                return;
            }
            mediaPlayer.seekTo((int) positionMs);
            if (state == 4) {
                state = 3;
                applyPlayWhenReady();
                notifyState();
            }
        }

        private void open(Uri uri) {
            releaseMediaPlayer();
            durationMs = 0;
            timeline = Timeline.EMPTY;
            bufferedPercent = Util.isLocalFileUri(uri) ? 100 : 0;
            MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnSeekCompleteListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setOnInfoListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnTimedTextListener(this);
            setState(2);
            try {
                player.setDataSource(context, uri);
                if (surface != null) {
                    player.setSurface(surface);
                }
                player.prepareAsync();
            } catch (IOException | RuntimeException e) {
                fail(e instanceof IOException ? (IOException) e : new IOException(e));
            }
        }

        private void applyPlayWhenReady() {
            if (!prepared || state != 3) {
                return;
            }
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }

        private void setState(int newState) {
            if (state != newState) {
                state = newState;
                notifyState();
            }
        }

        private void notifyState() {
            for (Player.EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }

        private void releaseMediaPlayer() {
            prepared = false;
            if (mediaPlayer != null) {
                MediaPlayer player = mediaPlayer;
                mediaPlayer = null;
                player.release();
            }
        }

        private void fail(IOException cause) {
            lastPositionMs = c();
            releaseMediaPlayer();
            setState(1);
            // Every failure is reported as a source error here, while ExoPlayer reports decoder
            // failures as renderer errors.
            ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, cause);
            for (Player.EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
        }

        /** Counts the source's tracks per renderer for the track selector and turns on the first text track. */
        private TrackGroupArray mapTracks(MediaPlayer player) {
            int[] groups = new int[RENDERER_TYPES.length];
            try {
                MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
                for (int i = 0; i < tracks.length; i++) {
                    int type = tracks[i].getTrackType();
                    if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                        groups[0]++;
                    } else if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        groups[1]++;
                    } else if (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT && groups[2]++ == 0) {
                        player.selectTrack(i);
                    }
                }
            } catch (RuntimeException e) {
                // the player could not list its tracks: none are reported
            }
            trackSelector.selectTracks(RENDERER_TYPES, groups);
            return new TrackGroupArray(groups[0] + groups[1] + groups[2]);
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            if (player != mediaPlayer) {
                return;
            }
            prepared = true;
            int duration = player.getDuration();
            durationMs = Math.max(0, duration);
            timeline = new Timeline(duration >= 0 ? duration * 1000L : C.TIME_UNSET, duration > 0);
            TrackGroupArray trackGroups = mapTracks(player);
            if (pendingSeekMs != C.TIME_UNSET) {
                if (pendingSeekMs > 0) {
                    player.seekTo((int) pendingSeekMs);
                }
                pendingSeekMs = C.TIME_UNSET;
            }
            for (Player.EventListener listener : listeners) {
                listener.onTimelineChanged(timeline, null);
            }
            // The selection array is empty here, while ExoPlayer passes the selection made for
            // each renderer.
            TrackSelectionArray selections = new TrackSelectionArray();
            for (Player.EventListener listener : listeners) {
                listener.onTracksChanged(trackGroups, selections);
            }
            if (player != mediaPlayer) {
                return;
            }
            state = 3;
            applyPlayWhenReady();
            notifyState();
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            if (player == mediaPlayer) {
                setState(4);
            }
        }

        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            if (player == mediaPlayer) {
                fail(new IOException("MediaPlayer error " + what + ", " + extra));
            }
            return true;
        }

        @Override
        public void onSeekComplete(MediaPlayer player) {
            if (player != mediaPlayer) {
                return;
            }
            for (Player.EventListener listener : listeners) {
                listener.onPositionDiscontinuity();
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
            if (player != mediaPlayer || width <= 0 || height <= 0) {
                return;
            }
            for (VideoListener listener : d) {
                // Rotation 0 and pixel ratio 1 are fixed here, while ExoPlayer passes the values
                // the decoder reports.
                listener.onVideoSizeChanged(width, height, 0, 1f);
            }
        }

        @Override
        public boolean onInfo(MediaPlayer player, int what, int extra) {
            if (player == mediaPlayer && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                for (VideoListener listener : d) {
                    listener.onRenderedFirstFrame();
                }
            }
            return false;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer player, int percent) {
            if (player == mediaPlayer) {
                bufferedPercent = percent;
            }
        }

        @Override
        public void onTimedText(MediaPlayer player, TimedText text) {
            if (player != mediaPlayer) {
                return;
            }
            List<Cue> cues = text == null || text.getText() == null
                    ? Collections.<Cue>emptyList()
                    : Collections.singletonList(new Cue(text.getText()));
            for (TextRenderer.Output output : e) {
                output.onCues(cues);
            }
        }
    }
}
