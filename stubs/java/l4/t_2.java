// Stand-in for ExoPlayer 2.5 Timeline (l4.t_2): empty, or one window with the prepared source's duration.
package l4;

public final class t_2 {
    public static final t_2 EMPTY = new t_2(0, b_2.TIME_UNSET, false);

    private final int windowCount;
    private final long durationUs;
    private final boolean seekable;

    public t_2(long durationUs, boolean seekable) {
        this(1, durationUs, seekable);
    }

    private t_2(int windowCount, long durationUs, boolean seekable) {
        this.windowCount = windowCount;
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    /** isEmpty */
    public boolean j() {
        return windowCount == 0;
    }

    /** getWindow: fills and returns the given window. */
    public c_2 g(int windowIndex, c_2 window) {
        if (windowIndex < 0 || windowIndex >= windowCount) {
            throw new IndexOutOfBoundsException("window " + windowIndex);
        }
        window.g = durationUs;
        window.b = seekable;
        return window;
    }

    /** Timeline.Window */
    public static final class c_2 {
        /** Whether the window can be seeked in. */
        public boolean b;
        /** Duration in microseconds, b_2.TIME_UNSET when unknown. */
        public long g = b_2.TIME_UNSET;
    }
}
