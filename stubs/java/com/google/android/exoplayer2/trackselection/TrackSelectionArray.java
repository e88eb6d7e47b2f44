// Stand-in for ExoPlayer 2.5 TrackSelectionArray: only named as a callback argument.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
