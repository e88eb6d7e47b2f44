// Stand-in for ExoPlayer 2.5 DefaultBandwidthMeter: MediaPlayer measures nothing for the screen.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
