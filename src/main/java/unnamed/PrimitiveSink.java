/*
 * Okio Sink with typed writes of each primitive, done either in sequence or at an explicit index,
 * plus position, limit, isSetAt and clear.
 */
package unnamed;


import okio.Sink;
/**
 * This class provides the basic methods for writing all the primitive data types into sink
 */
public interface PrimitiveSink extends Sink {

    void writeFloat(final float value);
    void writeInt(final int value);
    void writeLong(final long value);
    void clear();
    void writeDouble(final double value);
    void writeShort(final short value);
    void writeBoolean(final boolean value);
    int position();

    void writeBooleanAt(final int index, final boolean value);


    void writeIntAt(final int index, final int value);

    void writeFloatAt(final int index, final float value);


    void writeDoubleAt(final int index, final double value);

    void writeLongAt(final int index, final long value);

    boolean isSetAt(final int index);

    void writeByteAt(final int index, final byte value);

    int limit();

    void writeByte(final byte value);

    /**
     * The argument order is length before off, unlike the usual offset-then-length order of
     * java.io streams.
     */
    void writeBytesAt(final int index, final byte[] b, final int length, final int off);

    void writeShortAt(final int index, final short value);

    /**
     * Uses the same length-then-off order as writeBytesAt, so callers must not pass the offset
     * first.
     */
    void writeBytes(final byte[] b, final int length, final int off);
}
