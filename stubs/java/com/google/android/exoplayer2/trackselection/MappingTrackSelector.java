// Stand-in for ExoPlayer 2.5 MappingTrackSelector: keeps the track mapping of the prepared source.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {
    private MappedTrackInfo currentMappedTrackInfo;

    /** Maps the prepared source's track groups (a count per renderer) onto the renderers. */
    public final void selectTracks(int[] rendererTypes, int[] groupCounts) {
        currentMappedTrackInfo = new MappedTrackInfo(rendererTypes, groupCounts);
    }

    /** The current source's tracks per renderer, null until a source is prepared. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /** The source's track groups per renderer. */
    public static final class MappedTrackInfo {
        /** The number of renderers. */
        public final int a;
        /** The track groups of each renderer. */
        public final TrackGroupArray[] c;
        private final int[] rendererTypes;

        public MappedTrackInfo(int[] rendererTypes, int[] groupCounts) {
            this.a = rendererTypes.length;
            this.rendererTypes = rendererTypes.clone();
            this.c = new TrackGroupArray[a];
            for (int i = 0; i < a; i++) {
                c[i] = new TrackGroupArray(groupCounts[i]);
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
