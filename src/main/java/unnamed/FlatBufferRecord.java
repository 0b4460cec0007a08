/*
 * Reads and writes a FlatBuffers table with seven scalar fields. Static add and create methods
 * write the fields through a FlatBufferBuilder. Instance getters read them back from a ByteBuffer
 * once initSelf or getRootAsRecord has fixed the table's position. Write slots 0 to 6 match the
 * getters' vtable offsets 4 to 16 by the rule offset = 4 + 2 * slot. RecordVector walks a vector
 * of such tables, creating or reusing a FlatBufferRecord per element.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatBufferRecord extends Table {

    public static final class RecordVector extends FlatTableBase {
        public RecordVector initVector(int i11, int i12, ByteBuffer byteBuffer) {
            attachVector(i11, i12, byteBuffer);
            return this;
        }

        public FlatBufferRecord getElement(int i11) {
            return getElementInto(new FlatBufferRecord(), i11);
        }

        public FlatBufferRecord getElementInto(FlatBufferRecord obj, int i11) {
            // Vector elements hold relative offsets, so each element's offset is resolved through
            // indirectOffset before the record is positioned on it.
            return obj.initSelf(FlatBufferRecord.indirectOffset(elementOffset(i11), this.vectorBuffer), this.vectorBuffer);
        }
    }

    public static void addSlot3(FlatBufferBuilder builder, long j11) {
        // The long is cast to int, so only its low 32 bits are stored; the getter reads them back
        // as unsigned.
        builder.addInt(3, (int) j11, 0);
    }
    public static void addSlot2(FlatBufferBuilder builder, long j11) {
        builder.addInt(2, (int) j11, 0);
    }
    public static void addSlot1(FlatBufferBuilder builder, long j11) {
        builder.addInt(1, (int) j11, 0);
    }
    public static void addSlot5(FlatBufferBuilder builder, float f11) {
        builder.addFloat(5, f11, 0.0d);
    }
    public static void addSlot6(FlatBufferBuilder builder, long j11) {
        builder.addLong(6, j11, 0L);
    }

    public static int createRecord(FlatBufferBuilder flatBufferBuilder, long j11, long j12, long j13, long j14, int i11, float f11, long j15) {
        // Seven is the slot count, 0 to 6. Fields are added largest first: the 8-byte long, then
        // the float and the ints, then the 2-byte short. This keeps alignment padding small, and
        // the order of adds does not change which slot a value lands in.
        flatBufferBuilder.startTable(7);
        addSlot6(flatBufferBuilder, j15);
        addSlot5(flatBufferBuilder, f11);
        addSlot3(flatBufferBuilder, j14);
        addSlot2(flatBufferBuilder, j13);
        addSlot1(flatBufferBuilder, j12);
        addSlot0(flatBufferBuilder, j11);
        addSlot4(flatBufferBuilder, i11);
        return endRecord(flatBufferBuilder);
    }

    public static int endRecord(FlatBufferBuilder flatBufferBuilder) {
        return flatBufferBuilder.endTable();
    }

    public static FlatBufferRecord getRootAsRecord(ByteBuffer bArr) {
        return getRootAsRecordInto(bArr, new FlatBufferRecord());
    }

    public static FlatBufferRecord getRootAsRecordInto(ByteBuffer byteBuffer, FlatBufferRecord record) {
        // FlatBuffers data is little-endian, so the buffer is switched to that order, which
        // changes the caller's buffer. The root is the int at the current position plus that
        // position; for example, position 0 holding 12 puts the table at 12.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return record.initSelf(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static void startRecord(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startTable(7);
    }

    public FlatBufferRecord initSelf(int i11, ByteBuffer byteBuffer) {
        init(i11, byteBuffer);
        return this;
    }

    public static void checkFlatBufferVersion() {
        FlatBuffersInit.checkVersion();
    }

    public void init(int i11, ByteBuffer byteBuffer) {
        attach(i11, byteBuffer);
    }

    public static int indirectOffset(int i11, ByteBuffer byteBuffer) {
        return Table.indirect(i11, byteBuffer);
    }

    public static void addSlot0(FlatBufferBuilder builder, long j11) {
        builder.addInt(0, (int) j11, 0);
    }
    public static void addSlot4(FlatBufferBuilder builder, int j11) {
        builder.addShort(4, (short) j11, 0);
    }

    public long getFieldSlot4() {
        int iD = fieldOffset(4);
        // A zero offset means the field is absent from this table, so 0 is returned.
        if (iD != 0) {
            // Masking with 4294967295L reads the int as unsigned, so a stored -1 comes back as
            // 4294967295.
            return buffer.getInt(iD + this.position) & 4294967295L;
        }
        return 0L;
    }

    public int getFieldSlot12() {
        int iD = fieldOffset(12);
        if (iD != 0) {
            // Slot 4 was written as a short; masking with 65535 turns a stored -1 into 65535.
            return buffer.getShort(iD + this.position) & 65535;
        }
        return 0;
    }

    public long getFieldSlot10() {
        int iD = fieldOffset(10);
        if (iD != 0) {
            return buffer.getInt(iD + this.position) & 4294967295L;
        }
        return 0L;
    }

    public long getFieldSlot8() {
        int iD = fieldOffset(8);
        if (iD != 0) {
            return buffer.getInt(iD + this.position) & 4294967295L;
        }
        return 0L;
    }

    public long getFieldSlot6() {
        int iD = fieldOffset(6);
        if (iD != 0) {
            return buffer.getInt(iD + this.position) & 4294967295L;
        }
        return 0L;
    }

    public float getFieldSlot14() {
        int iD = fieldOffset(14);
        if (iD != 0) {
            return buffer.getFloat(iD + this.position);
        }
        return 0.0f;
    }

    public long getFieldSlot16() {
        int iD = fieldOffset(16);
        if (iD != 0) {
            return buffer.getLong(iD + this.position);
        }
        return 0L;
    }
}
