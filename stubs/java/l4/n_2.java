// Stand-in for ExoPlayer 2.5 PlaybackParameters (l4.n_2): only named as a callback argument.
package l4;

public final class n_2 {
}
