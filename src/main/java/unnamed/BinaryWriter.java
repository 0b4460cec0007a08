/*
 * Declares a writer of primitive values, byte arrays, buffers and strings. Every method returns a
 * BinaryWriter marked @Chainable, so several puts can be chained in one expression.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@ApiPreview
@NonNullElementsByDefault
public interface BinaryWriter {

    @Chainable
    BinaryWriter putBoolean(boolean b);

    @Chainable
    BinaryWriter putByte(byte b);

    @Chainable
    BinaryWriter putBytes(byte[] bytes);

    /**
     * Writes a char to the underlying output.
     */
    @Chainable
    BinaryWriter putChar(char c);

    @Chainable
    BinaryWriter putFloat(float v);

    @Chainable
    BinaryWriter putDouble(double v);

    @Chainable
    BinaryWriter putShort(short v);

    @Chainable
    BinaryWriter putInt(int v);

    @Chainable
    BinaryWriter putLong(long v);

    @Chainable
    BinaryWriter putString(CharSequence cs);

    /**
     * Writes the slice of bytes that starts at offset and is length bytes long, instead of the
     * whole array.
     */
    @Chainable
    BinaryWriter putBytes(byte[] bytes, int offset, int length);

    @Chainable
    BinaryWriter putBuffer(ByteBuffer buffer);

    /**
     * Same as the one-argument putString, but the caller picks the charset.
     */
    @Chainable
    BinaryWriter putString(CharSequence cs, Charset charset);
}
