// Stand-in for ExoPlayer 2.5 DefaultExtractorsFactory: MediaPlayer picks its own extractor.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
