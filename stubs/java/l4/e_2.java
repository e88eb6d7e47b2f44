// Stand-in for ExoPlayer 2.5 ExoPlaybackException (l4.e_2): a playback error with its type (0 source, 1 renderer, 2 unexpected).
package l4;

public final class e_2 extends Exception {
    /** The error type: 0 source, 1 renderer, 2 unexpected. */
    public final int g;

    public e_2(int type, Throwable cause) {
        super(cause);
        this.g = type;
    }
}
