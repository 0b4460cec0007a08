/*
 * Reads 8-byte long elements from a ByteBuffer through FlatTableBase; f repositions this view and
 * returns it for reuse.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class LongVector extends FlatTableBase {
    // Elements are 8-byte longs.
    public LongVector f(int i, ByteBuffer buffer) {
        reset(i, 8, buffer);
        return this;
    }

    public long g(int i) {
        return byteBuffer.getLong(elementOffset(i));
    }
}
