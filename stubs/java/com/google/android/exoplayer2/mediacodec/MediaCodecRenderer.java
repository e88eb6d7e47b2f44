// Stand-in for ExoPlayer 2.5 MediaCodecRenderer: holds the decoder initialisation error type.
package com.google.android.exoplayer2.mediacodec;

public abstract class MediaCodecRenderer {
    public static class DecoderInitializationException extends Exception {
        /** The mime type with no decoder. */
        public String g;
        /** Whether a secure decoder was required. */
        public boolean h;
        /** The decoder that failed, null when none was found. */
        public String i;
    }
}
