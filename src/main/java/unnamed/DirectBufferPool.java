package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Hands out consecutive slices of a direct {@link ByteBuffer}, growing it when it runs out of
 * space. All the buffers returned by {@link #allocate(int)} are invalidated after every call to
 * {@link #reset()}.
 */
public final class DirectBufferPool implements ByteBufferAllocator {

    public ByteBuffer buffer;

    public DirectBufferPool(int initialCapacity) {
        Assertions.checkArgument(initialCapacity >= 0);
        this.buffer = ByteBuffer.allocateDirect(initialCapacity);
    }

    @Override
    public ByteBuffer allocate(int size) {
        Assertions.checkArgument(size >= 0);
        // When the rest does not fit, a new buffer of max(size, 2 × capacity) replaces it. For
        // example, capacity 100 with 30 left and size 50 gives 200. Earlier slices stay on the old
        // buffer.
        if (this.buffer.remaining() < size) {
            this.buffer = ByteBuffer.allocateDirect(Math.max(size, this.buffer.capacity() * 2));
        }
        // The slice starts at the current position. Advancing the position and capping the limit
        // at size keeps slices from overlapping.
        ByteBuffer slice = this.buffer.slice();
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(byteBuffer.position() + size);
        ((Buffer) slice).limit(size);
        return slice;
    }

    /**
     * Rewinds to position 0, so later slices reuse and overwrite memory already handed out. A
     * grown buffer is kept.
     */
    public void reset() {
        ((Buffer) this.buffer).clear();
    }
}
