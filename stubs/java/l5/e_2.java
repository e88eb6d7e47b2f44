// Stand-in for ExoPlayer 2.5 MappingTrackSelector (l5.e_2): holds MappedTrackInfo.
package l5;

public final class e_2 {
    private e_2() {
    }

    /** MappedTrackInfo: the source's track groups per renderer. */
    public static final class a_2 {
        /** The number of renderers. */
        public final int a;
        /** The track groups of each renderer. */
        public final c5.m_2[] c;
        private final int[] rendererTypes;

        public a_2(int[] rendererTypes, int[] groupCounts) {
            this.a = rendererTypes.length;
            this.rendererTypes = rendererTypes.clone();
            this.c = new c5.m_2[a];
            for (int i = 0; i < a; i++) {
                c[i] = new c5.m_2(groupCounts[i]);
            }
        }

        /** Support for a track type (1 audio, 2 video, 3 text): 0 no tracks, 3 playable. */
        public int a(int trackType) {
            int support = 0;
            for (int i = 0; i < a; i++) {
                if (rendererTypes[i] == trackType && c[i].a > 0) {
                    support = 3;
                }
            }
            return support;
        }
    }
}
