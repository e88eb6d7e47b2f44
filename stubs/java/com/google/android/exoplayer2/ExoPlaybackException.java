// Stand-in for ExoPlayer 2.5 ExoPlaybackException: a playback error with its type (0 source, 1 renderer).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    /** The error type: TYPE_SOURCE or TYPE_RENDERER. */
    public final int type;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
