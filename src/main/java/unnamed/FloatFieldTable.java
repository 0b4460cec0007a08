/*
 * Reads float values by index from the ByteBuffer given to setBuffer, at positions computed by the
 * base class's elementPosition.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FloatFieldTable extends FlatTableBase {

  public FloatFieldTable setBuffer(int vtableOffset, ByteBuffer bb) {
    reset(vtableOffset, 4, bb);
    return this;
  }

  public float getFloat(int index) {
    return buffer.getFloat(elementPosition(index));
  }
}
