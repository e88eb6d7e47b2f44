// Stand-in for ExoPlayer 2.5 DefaultBandwidthMeter (m5.i_2): MediaPlayer measures nothing for the screen.
package m5;

public final class i_2 {
}
