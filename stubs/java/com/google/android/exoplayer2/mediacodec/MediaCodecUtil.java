// Stand-in for ExoPlayer 2.5 MediaCodecUtil: holds the decoder query error type.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static class DecoderQueryException extends Exception {
    }
}
