// Stand-in for ExoPlayer 2.5 DefaultLoadControl (l4.c_2): MediaPlayer does its own buffering, so it holds nothing.
package l4;

public final class c_2 {
}
