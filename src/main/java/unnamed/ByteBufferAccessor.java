/*
 * Reads single bytes from a ByteBuffer held by the ni1 base, mapping each index through a(j).
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferAccessor extends ni1 {
    public ByteBufferAccessor setBuffer(int j, ByteBuffer value) {
        b(j, 1, value);
        return this;
    }

    public byte getByte(int j) {
        return d.get(a(j));
    }

    /**
     * Masking with 0xFF turns a byte of -1 into 255.
     */
    public int getUnsignedByte(int j) {
        return this.getByte(j) & 0xFF;
    }
}
