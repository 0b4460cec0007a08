/*
 * Static one-line helpers that apply the standard position, limit and mark operations to any
 * java.nio.Buffer, called through the Buffer type itself.
 */
package unnamed;

import java.nio.Buffer;

public final class BufferUtils {

  public static void clearBuffer(Buffer buf) {
    buf.clear();
  }

  public static void flipBuffer(Buffer buf) {
    buf.flip();
  }

  public static void limitBuffer(Buffer buf, int limit) {
    buf.limit(limit);
  }

  public static void markBuffer(Buffer buf) {
    buf.mark();
  }

  public static void setBufferPosition(Buffer buf, int position) {
    buf.position(position);
  }

  public static void resetBuffer(Buffer buf) {
    // Throws InvalidMarkException when no mark is set.
    buf.reset();
  }

}
