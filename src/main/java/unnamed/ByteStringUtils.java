/*
 * Static helpers that turn a ByteBuffer, a byte array or a slice of one into a protobuf
 * ByteString, and write a ByteString to an OutputSink, each delegating straight to ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteStringUtils {

    public static ByteString wrapBuffer(ByteBuffer data) {
        return ByteString.wrap(data);
    }

    public static ByteString wrapBytes(byte[] data) {
        return ByteString.wrap(data);
    }

    public static ByteString wrapBytesRange(byte[] data, int offset, int length) {
        return ByteString.wrap(data, offset, length);
    }

    public static void writeTo(ByteString data, OutputSink out) throws IOException {
        data.writeTo(out);
    }
}
