/*
 * In-memory byte stream whose close only records that it was called, so reads still work
 * afterwards and isClosed reports it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

@Beta
public class ClosableByteStream extends ByteArrayInputStream {
    public boolean closed;

    public ClosableByteStream(byte[] bArr) {
        super(bArr);
    }

    /**
     * Returns the entire backing array, ignoring any offset/length window.
     */
    public final byte[] getBuffer() {
        return buf;
    }

    @Override
    public void close() throws IOException {
        this.closed = true;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public ClosableByteStream(byte[] bArr, int offset, int length) {
        super(bArr, offset, length);
    }
}
