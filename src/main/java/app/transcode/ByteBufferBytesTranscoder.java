/*
 * Extracts the raw bytes of a GIF's ByteBuffer into a byte array wrapped as a BytesResource.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    public ByteBufferBytesTranscoder(int unused) {
    }

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        ByteBuffer buffer = toTranscode.get().getBuffer().asReadOnlyBuffer();
        SafeArray arrayView;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            arrayView = new SafeArray(array, arrayOffset, limit);
        } else {
            arrayView = null;
        }
        // Reuse the backing array only when it covers the whole buffer, otherwise copy the bytes
        byte[] data;
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            data = buffer.array();
        } else {
            // Reads through a separate view so that moving its position to 0 leaves the original
            // buffer's position untouched. Bytes 0 up to the limit are read, so a limit of 1024
            // gives a 1024-byte array whatever the starting position.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        // The resulting array is handed over as-is, with no further copy.
        return new BytesResource(data);
    }

    /**
     * A buffer's backing array with the offset and limit of its content in that array.
     */
    static final class SafeArray {
        final int offset;
        final int limit;
        final byte[] data;

        SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
