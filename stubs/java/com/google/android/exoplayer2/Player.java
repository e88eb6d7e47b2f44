// Stand-in for ExoPlayer 2.5 Player: holds the player event listener interface.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {

    /** Called on the main thread by the MediaPlayer engine. */
    interface EventListener {
        /** The timeline (one window per prepared source) changed. */
        void onTimelineChanged(Timeline timeline, Object manifest);

        /** The source's tracks are known. */
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        /** State 1 idle, 2 buffering, 3 ready, 4 ended; also called when playWhenReady changes. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        /** The position jumped (after a seek). */
        void onPositionDiscontinuity();

        void onPlayerError(ExoPlaybackException error);
    }
}
