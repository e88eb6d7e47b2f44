// Stand-in for ExoPlayer 2.5 Timeline: empty, or one window with the prepared source's duration.
package com.google.android.exoplayer2;

public final class Timeline {
    public static final Timeline EMPTY = new Timeline(0, C.TIME_UNSET, false);

    private final int windowCount;
    private final long durationUs;
    private final boolean seekable;

    public Timeline(long durationUs, boolean seekable) {
        this(1, durationUs, seekable);
    }

    private Timeline(int windowCount, long durationUs, boolean seekable) {
        this.windowCount = windowCount;
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    /** isEmpty */
    public boolean j() {
        return windowCount == 0;
    }

    /** getWindow: fills and returns the given window. */
    public Window g(int windowIndex, Window window) {
        if (windowIndex < 0 || windowIndex >= windowCount) {
            throw new IndexOutOfBoundsException("window " + windowIndex);
        }
        window.durationUs = durationUs;
        window.isSeekable = seekable;
        return window;
    }

    public static final class Window {
        /** Whether the window can be seeked in. */
        public boolean isSeekable;
        /** Duration in microseconds, C.TIME_UNSET when unknown. */
        public long durationUs = C.TIME_UNSET;
    }
}
