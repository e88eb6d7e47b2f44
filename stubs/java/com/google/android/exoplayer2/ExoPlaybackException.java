// Stand-in for ExoPlayer 2.5 ExoPlaybackException: a playback error with its type (0 source, 1 renderer, 2 unexpected).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /** The error type: 0 source, 1 renderer, 2 unexpected. */
    public final int g;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.g = type;
    }
}
