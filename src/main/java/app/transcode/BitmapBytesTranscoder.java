package app.transcode;

import a3.v_2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes the bitmap as JPEG at quality 100 into memory. Any alpha channel is lost, and options
 * are ignored.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapBytesTranscoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public v_2<byte[]> transcode(v_2<Bitmap> toTranscode, y2.e_2 options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        toTranscode.d();
        return new i3.b_2(os.toByteArray());
    }
}
