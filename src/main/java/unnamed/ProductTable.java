/*
 * Reads and writes one flat-buffer table with 18 fields in a little-endian ByteBuffer. Each reader
 * looks its field up through __offset at a fixed slot (4, 6 and so on up to 38). When the field is
 * absent it returns 0, false or null. Writers use startProductTable, the add methods and
 * endProductTable, or createProductTable in a single call. The field index they pass is (slot − 4)
 * / 2. Vector reads a vector of these tables.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ProductTable extends Table {
  public static void ValidateVersion() { Constants.a(); }
  public static ProductTable getRootAsProductTable(ByteBuffer _bb) { return getRootAsProductTable(_bb, new ProductTable()); }
  /**
   * Sets the caller's buffer to little-endian, then reads the int at the current position and adds
   * the position to find the table's start.
   */
  public static ProductTable getRootAsProductTable(ByteBuffer _bb, ProductTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public void __init(int _i, ByteBuffer _bb) { __reset(_i, _bb); }
  public ProductTable __assign(int _i, ByteBuffer _bb) { __init(_i, _bb); return this; }

  public static int indirect(int offset, ByteBuffer _bb) { return Table.__indirect(offset, _bb); }

  /**
   * Returns null when the field is absent.
   */
  public String string4() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer string4AsByteBuffer() { return __vector_as_bytebuffer(4, 1); }
  public ByteBuffer string4InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 4, 1); }
  /**
   * Reads byte j as unsigned, so a stored 0xF0 reads as 240. Callers must keep j below
   * bytes6Length().
   */
  public int bytes6(int j) { int o = __offset(6); return o != 0 ? bb.get(__vector(o) + j) & 0xFF : 0; }
  public int bytes6Length() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public ByteBuffer bytes6AsByteBuffer() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer bytes6InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 6, 1); }
  public ByteBufferAccessor array6() {
    return array6(new ByteBufferAccessor());
  }
  public ByteBufferAccessor array6(ByteBufferAccessor obj) {
    int o = __offset(6);
    // Returns null, not an empty accessor, when the vector is absent; passing obj reuses that
    // object.
    return o != 0 ? obj.__assign(__vector(o), bb) : null;
  }
  public long long8() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Widens the int and masks it to 32 bits, so a stored -1 reads as 4294967295.
   */
  public long uint10() { int o = __offset(10); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0L; }
  public long uint12() { int o = __offset(12); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0L; }
  /**
   * Masked to 16 bits, so a stored -1 reads as 65535.
   */
  public int ushort14() { int o = __offset(14); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public long long16() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int ushort18() { int o = __offset(18); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  /**
   * Any non-zero byte reads as true.
   */
  public boolean bool20() { int o = __offset(20); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean bool22() { int o = __offset(22); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean bool24() { int o = __offset(24); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public boolean bool26() { int o = __offset(26); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public long uint28() { int o = __offset(28); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0L; }
  public boolean bool30() { int o = __offset(30); return o != 0 ? 0!=bb.get(o + bb_pos) : false; }
  public long long32() { int o = __offset(32); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int ushort34() { int o = __offset(34); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public String string36() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer string36AsByteBuffer() { return __vector_as_bytebuffer(36, 1); }
  public ByteBuffer string36InByteBuffer(ByteBuffer _bb) { return __vector_in_bytebuffer(_bb, 36, 1); }
  public long uint38() { int o = __offset(38); return o != 0 ? (long)bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0L; }

  public static int createProductTable(FlatBufferBuilder builder,
      int string4Offset,
      int bytes6Offset,
      long long8,
      long uint10,
      long uint12,
      int ushort14,
      long long16,
      int ushort18,
      boolean bool20,
      boolean bool22,
      boolean bool24,
      boolean bool26,
      long uint28,
      boolean bool30,
      long long32,
      int ushort34,
      int string36Offset,
      long uint38) {
    // Fields are added largest first: 8-byte longs, then 4-byte ints and offsets, then 2-byte
    // shorts, then 1-byte booleans. This limits padding between values, and the add order does not
    // change any field's index.
    builder.startTable(18);
    ProductTable.addLong32(builder, long32);
    ProductTable.addLong16(builder, long16);
    ProductTable.addLong8(builder, long8);
    ProductTable.addUint38(builder, uint38);
    ProductTable.addString36(builder, string36Offset);
    ProductTable.addUint28(builder, uint28);
    ProductTable.addUint12(builder, uint12);
    ProductTable.addUint10(builder, uint10);
    ProductTable.addBytes6(builder, bytes6Offset);
    ProductTable.addString4(builder, string4Offset);
    ProductTable.addUshort34(builder, ushort34);
    ProductTable.addUshort18(builder, ushort18);
    ProductTable.addUshort14(builder, ushort14);
    ProductTable.addBool30(builder, bool30);
    ProductTable.addBool26(builder, bool26);
    ProductTable.addBool24(builder, bool24);
    ProductTable.addBool22(builder, bool22);
    ProductTable.addBool20(builder, bool20);
    return ProductTable.endProductTable(builder);
  }

  public static void startProductTable(FlatBufferBuilder builder) { builder.startTable(18); }
  /**
   * Index 0 is read at slot 4; in general slot = 4 + 2 × index, so index 17 is slot 38. The last
   * argument is the default, and the builder may omit a value equal to it, which readers then see
   * as absent.
   */
  public static void addString4(FlatBufferBuilder builder, int string4Offset) { builder.addOffset(0, string4Offset, 0); }
  public static void addBytes6(FlatBufferBuilder builder, int bytes6Offset) { builder.addOffset(1, bytes6Offset, 0); }
  public static void addLong8(FlatBufferBuilder builder, long long8) { builder.addLong(2, long8, 0L); }
  /**
   * The long is cast to int, keeping the low 32 bits: 4294967295 is stored as -1, and uint10()
   * reads it back as 4294967295.
   */
  public static void addUint10(FlatBufferBuilder builder, long uint10) { builder.addInt(3, (int)uint10, 0); }
  public static void addUint12(FlatBufferBuilder builder, long uint12) { builder.addInt(4, (int)uint12, 0); }
  /**
   * The cast keeps the low 16 bits, so 65535 is stored as -1 and ushort14() reads it back as
   * 65535.
   */
  public static void addUshort14(FlatBufferBuilder builder, int ushort14) { builder.addShort(5, (short)ushort14, 0); }
  public static void addLong16(FlatBufferBuilder builder, long long16) { builder.addLong(6, long16, 0L); }
  public static void addUshort18(FlatBufferBuilder builder, int ushort18) { builder.addShort(7, (short)ushort18, 0); }
  public static void addBool20(FlatBufferBuilder builder, boolean bool20) { builder.addBoolean(8, bool20, false); }
  public static void addBool22(FlatBufferBuilder builder, boolean bool22) { builder.addBoolean(9, bool22, false); }
  public static void addBool24(FlatBufferBuilder builder, boolean bool24) { builder.addBoolean(10, bool24, false); }
  public static void addBool26(FlatBufferBuilder builder, boolean bool26) { builder.addBoolean(11, bool26, false); }
  public static void addUint28(FlatBufferBuilder builder, long uint28) { builder.addInt(12, (int)uint28, 0); }
  public static void addBool30(FlatBufferBuilder builder, boolean bool30) { builder.addBoolean(13, bool30, false); }
  public static void addLong32(FlatBufferBuilder builder, long long32) { builder.addLong(14, long32, 0L); }
  public static void addUshort34(FlatBufferBuilder builder, int ushort34) { builder.addShort(15, (short)ushort34, 0); }
  public static void addString36(FlatBufferBuilder builder, int string36Offset) { builder.addOffset(16, string36Offset, 0); }
  public static void addUint38(FlatBufferBuilder builder, long uint38) { builder.addInt(17, (int)uint38, 0); }
  public static int createBytes6Vector(FlatBufferBuilder builder, ByteBuffer data) { return builder.t(data); }
  public static int createBytes6Vector(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }
  /**
   * Elements have size 1 and alignment 1; the vector must be complete before startProductTable is
   * called.
   */
  public static void startBytes6Vector(FlatBufferBuilder builder, int numElems) { builder.startVector(1, numElems, 1); }
  public static int endProductTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  /**
   * Marks the table as the buffer's root. The size-prefixed variant also writes the length in
   * front, and readers must skip that prefix before calling getRootAsProductTable.
   */
  public static void finishProductTableBuffer(FlatBufferBuilder builder, int offset) { builder.finish(offset); }
  public static void finishSizePrefixedProductTableBuffer(FlatBufferBuilder builder, int offset) { builder.finishSizePrefixed(offset); }

  /**
   * Gives access to a vector of ProductTable offsets; get follows the relative offset stored at
   * element j to reach the table.
   */
  public static final class Vector extends BaseVector {
    public Vector __assign(int _vector, int _element_size, ByteBuffer _bb) { __reset(_vector, _element_size, _bb); return this; }

    public ProductTable get(int j) { return get(new ProductTable(), j); }
    public ProductTable get(ProductTable obj, int j) {  return obj.__assign(ProductTable.indirect(__element(j), bb), bb); }
  }
}
