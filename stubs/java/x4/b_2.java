// Stand-in for ExoPlayer 2.5 MediaCodecRenderer (x4.b_2): holds the decoder initialisation error type.
package x4;

public abstract class b_2 {
    /** DecoderInitializationException */
    public static class a_2 extends Exception {
        /** The mime type with no decoder. */
        public String g;
        /** Whether a secure decoder was required. */
        public boolean h;
        /** The decoder that failed, null when none was found. */
        public String i;
    }
}
