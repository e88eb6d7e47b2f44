package app.transcode;

import a3.v_2;

/**
 * Returns the given resource unchanged; the single stateless IDENTITY instance serves every type.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    public v_2<Z> transcode(v_2<Z> toTranscode, y2.e_2 options) {
        return toTranscode;
    }
}
