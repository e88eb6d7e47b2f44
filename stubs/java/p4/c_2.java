// Stand-in for ExoPlayer 2.5 DefaultExtractorsFactory (p4.c_2): MediaPlayer picks its own extractor.
package p4;

public final class c_2 {
}
