package app.transcode;

import a3.v_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class ByteBufferBytesTranscoder implements ResourceTranscoder<l3.c_2, byte[]> {
    public ByteBufferBytesTranscoder(int unused) {
    }

    @Override
    public v_2<byte[]> transcode(v_2<l3.c_2> toTranscode, y2.e_2 options) {
        // asReadOnlyBuffer shares the content without changing the source buffer's position or
        // limit.
        ByteBuffer buffer = toTranscode.get().g.a.a.g().asReadOnlyBuffer();
        AtomicReference bufferRef = u3.a_2.a;
        u3.a_2.b_2 arrayView;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            arrayView = new u3.a_2.b_2(array, arrayOffset, limit);
        } else {
            arrayView = null;
        }
        // Reuse the backing array only when it covers the whole buffer, otherwise copy the bytes
        byte[] data;
        if (arrayView != null && arrayView.a == 0 && arrayView.b == arrayView.c.length) {
            data = buffer.array();
        } else {
            // Position is reset to 0, so everything up to the limit is copied regardless of
            // earlier reads. For example, with limit 10 and position 4, all 10 bytes are copied.
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            data = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(data);
        }
        return new i3.b_2(data);
    }
}
