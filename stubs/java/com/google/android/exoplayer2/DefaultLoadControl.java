// Stand-in for ExoPlayer 2.5 DefaultLoadControl: MediaPlayer does its own buffering, so it holds nothing.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {
}
