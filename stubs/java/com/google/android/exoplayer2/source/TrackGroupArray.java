// Stand-in for ExoPlayer 2.5 TrackGroupArray: the number of track groups.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    /** The number of groups. */
    public final int a;

    public TrackGroupArray(int length) {
        this.a = length;
    }
}
