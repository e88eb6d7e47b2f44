// Stand-in for ExoPlayer 2.5 C: the unset-time constant and the microsecond to millisecond conversion.
package com.google.android.exoplayer2;

public final class C {
    /** A time that is not known (ExoPlayer's C.TIME_UNSET). */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }

    /** Microseconds to milliseconds; an unset time stays unset. */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
