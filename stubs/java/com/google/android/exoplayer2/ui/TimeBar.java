// Stand-in for ExoPlayer 2.5 TimeBar: the time bar view's interface and its scrub listener.
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    void setListener(OnScrubListener listener);

    void setEnabled(boolean enabled);

    /** The playback position in ms. */
    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
