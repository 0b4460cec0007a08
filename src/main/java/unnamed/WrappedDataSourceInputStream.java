/*
 * Adapts a media DataSource to the InputStream API. The source is opened with the stored DataSpec
 * no later than the first read, each read is forwarded to it, and the bytes returned are added to
 * a running total. The opened and closed flags make open and close each run at most once, and
 * reading after close fails the state check.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that wraps a {@link DataSource}.
 */
@UnstableApiMarker
public final class WrappedDataSourceInputStream extends InputStream {

    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final byte[] singleByteBuffer;

    public long bytesRead;
    public boolean opened = false;
    public boolean closed = false;

    public WrappedDataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        singleByteBuffer = new byte[1];
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public final void open() throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    public void openIfNeeded() throws IOException {
        open();
    }

    // 关闭释放资源
    @Override
    public void close() throws IOException {
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Checks.checkState(!closed);
        open();
        int bytesRead = dataSource.read(buffer, offset, length);
        // End of input is passed through without touching the byte count.
        if (bytesRead == -1) {
            return -1;
        }
        this.bytesRead += bytesRead;
        return bytesRead;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read() throws IOException {
        // Masking with 0xFF returns a byte 0xFF as 255, so only end of input yields -1.
        return read(singleByteBuffer) == -1 ? -1 : singleByteBuffer[0] & 0xFF;
    }
}
