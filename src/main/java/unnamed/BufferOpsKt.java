/*
 * Static helpers that forward to the same-named java.nio.Buffer methods, with the buffer typed as
 * Buffer; reset needs an earlier mark, or it throws InvalidMarkException.
 */
package unnamed;

import java.nio.Buffer;

@Metadata2
@Concurrency
@Internal
public final class BufferOpsKt {
   public static void clear(Buffer buffer) {
      buffer.clear();
   }

   public static void flip(Buffer buffer) {
      buffer.flip();
   }

   public static void limit(Buffer buffer, int pos) {
      buffer.limit(pos);
   }

   public static void mark(Buffer buffer) {
      buffer.mark();
   }

   public static void position(Buffer buffer, int pos) {
      buffer.position(pos);
   }

   public static void reset(Buffer buffer) {
      buffer.reset();
   }
}
