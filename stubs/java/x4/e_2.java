// Stand-in for ExoPlayer 2.5 MediaCodecUtil (x4.e_2): holds the decoder query error type.
package x4;

public final class e_2 {
    private e_2() {
    }

    /** DecoderQueryException */
    public static class c_2 extends Exception {
    }
}
