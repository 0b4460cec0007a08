/*
 * Maps a 16-byte flatbuffer struct: the getters read a 32-bit int at bbPos and a long at bbPos +
 * 8, createOffsetWriter writes that layout, and the Builder positions instances at vector
 * elements.
 */
package unnamed;


import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;
import java.nio.ByteBuffer;

public final class OffsetWriter extends FlatTable {

  public long getUnsignedInt() {
    return bb.getInt(bbPos) & 0xffffffffL;
  }

  public long getLongValue() {
    return bb.getLong(bbPos + 8);
  }


  public void init(int i, ByteBuffer byteBuffer) {
    reset(i, byteBuffer);
  }

  public OffsetWriter wrap(int i, ByteBuffer byteBuffer) {
    init(i, byteBuffer);
    return this;
  }

  public static final class Builder extends FlatTableBase {

    public Builder initBuffer(int bufferSizeLimit, int provideByteOrderHint,
        ByteBuffer byteBuffer) {
      reset(bufferSizeLimit, provideByteOrderHint, byteBuffer);
      return this;
    }

    public OffsetWriter createAt(int i) {
      return wrapAt(new OffsetWriter(), i);
    }

    public OffsetWriter wrapAt(OffsetWriter offsetWriter, int i) {
      return offsetWriter.wrap(element(i), bb);
    }
  }

  public static int createOffsetWriter(FlatBufferBuilder builder, long longValue,
      long uint1) {
    builder.prep(8, 16);
    // The builder writes backward, so uint1 ends at offset 8 and the int put last lands at offset
    // 0, truncated: longValue 0x100000002 is stored as 2.
    builder.putLong(uint1);
    builder.pad(4);
    builder.putInt((int) longValue);
    return builder.offset();
  }
}
