// Stand-in for ExoPlayer 2.5 DefaultTrackSelector (l5.c_2): keeps the track mapping of the prepared source.
package l5;

public final class c_2 {
    /** The current source's tracks per renderer, null until a source is prepared. */
    public e_2.a_2 c;

    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
