// Stand-in for ExoPlayer 2.5 PlaybackParameters: only named as a callback argument.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
