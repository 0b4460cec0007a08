package unnamed;

import java.nio.ByteBuffer;

/**
 * 缓冲区分配器
 * Interface for {@link ByteBuffer} allocators.
 */
@Immutable3
public interface ByteBufferAllocator {

  /**
   * Allocate a {@link ByteBuffer}.
   *
   * @param capacity the new buffer's capacity, in bytes
   * @return the new byte buffer of requested capacity
   */
  ByteBuffer allocate(int capacity);

  /**
   * Default implementation of {@link ByteBufferAllocator} for allocating direct
   * {@link ByteBuffer}'s.
   *
   */
  ByteBufferAllocator DIRECT_ALLOCATOR = ByteBuffer::allocateDirect;
}
