// Stand-in for ExoPlayer 2.5 Assertions: argument and state checks.
package com.google.android.exoplayer2.util;

public final class Assertions {
    private Assertions() {
    }

    /** checkArgument */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** checkState */
    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
