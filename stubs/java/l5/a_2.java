// Stand-in for ExoPlayer 2.5 AdaptiveTrackSelection (l5.a_2): holds the factory the track selector is built with.
package l5;

public final class a_2 {
    private a_2() {
    }

    /** AdaptiveTrackSelection.Factory */
    public static final class a_3 {
        public a_3(m5.i_2 bandwidthMeter) {
        }
    }
}
