package app.transcode;

import a3.v_2;

/**
 * Converts a resource of type Z into one of type R, with options supplied per call.
 */
public interface ResourceTranscoder<Z, R> {
     v_2<R> transcode(v_2<Z> toTranscode, y2.e_2 options);
}
