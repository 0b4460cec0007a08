/*
 * Serves a region of an already open file descriptor as a data source, starting at startOffset.
 * b() claims the descriptor in a static set shared by every instance, seeks to startOffset plus
 * the requested position, wraps the descriptor in a FileInputStream and computes how many bytes
 * remain. read() counts that budget down, and close() releases the claim and the stream. A second
 * open of the same descriptor fails until close runs, because all users of one descriptor share
 * its file offset.
 */
package unnamed;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import androidx.media3.datasource.DataSourceException;

import com.google.common.collect.Sets;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Set;

@Immutable3
public class FileDescriptorDataSource extends BaseDataSource {
    /**
     * Holds the descriptors currently opened by any instance; add returns false for a duplicate,
     * and b() turns that into an error.
     */
    public static final Set<FileDescriptor> OPEN_DESCRIPTORS = Sets.p();
    public final FileDescriptor fileDescriptor;
    public final long startOffset;

    @Nullable
    public FileInputStream inputStream;
    public long bytesRemaining;
    public boolean opened;
    @Nullable
    public Uri uri;

    /**
     * Is -1 when unknown, in which case the length comes from the channel size. It is compared
     * with dataSpec.g directly, not with startOffset plus dataSpec.g.
     */
    public final long endPosition;

    /**
     * @param fileDescriptor 文件的FileDescription
     * @param start          文件起始位置（指定资源在文件内的偏移量）
     * @param end            资源长度，-1 表示未知
     */
    public FileDescriptorDataSource(FileDescriptor fileDescriptor, long start, long end) {
        super(false);
        this.fileDescriptor = Checks.checkNotNull(fileDescriptor);
        startOffset = start;
        endPosition = end;
    }

    /**
     * Sets the descriptor's shared offset to an absolute position. An ErrnoException becomes a
     * DataSourceException with code 2000.
     */
    public static void seekTo(FileDescriptor fd, long position) throws DataSourceException {
        try {
            Os.lseek(fd, position, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new DataSourceException(e, 2000);
        }
    }

    @Override
    public long b(androidx.media3.datasource.c dataSpec) throws DataSourceException {
        try {
            uri = dataSpec.a;

            transferInitializing(dataSpec);
            // The claim is made before the checks below, so if one of them throws, the descriptor
            // stays in the set until close() removes it.
            if (!OPEN_DESCRIPTORS.add(fileDescriptor)) {
                throw new DataSourceException(new IllegalStateException("Attempted to re-use an already in-use file descriptor"),
                        -2);
            }

            if (endPosition != -1L && dataSpec.g > endPosition) {
                throw new DataSourceException(2008);
            }
            seekTo(fileDescriptor, startOffset + dataSpec.g);

            inputStream = new FileInputStream(fileDescriptor);
            long resourceLength;
            if (endPosition == -1L) {
                FileChannel channel = inputStream.getChannel();
                long channelSize = channel.size();
                // A channel size of zero is treated as an unknown length, so reads then continue
                // until the stream reports its end.
                if (channelSize == 0) {
                    resourceLength = -1L;
                    bytesRemaining = -1L;
                } else {
                    // After the seek, the channel position is startOffset plus dataSpec.g. For
                    // example, size 5000, startOffset 1000 and g 500 leave 3500 bytes.
                    resourceLength = channelSize - channel.position();
                    bytesRemaining = resourceLength;
                    if (bytesRemaining < 0) {
                        throw new DataSourceException(2008);
                    }
                }
            } else {
                // For example, endPosition 2000 and g 500 give 1500. A negative result means the
                // position lies past the end.
                resourceLength = endPosition - dataSpec.g;
                bytesRemaining = resourceLength;
                if (bytesRemaining < 0) {
                    throw new DataSourceException(2008);
                }
            }

        } catch (DataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new DataSourceException(e, e instanceof FileNotFoundException
                    ? 2005
                    : 2000);
        }

        // A requested length caps the count. For example, 1500 remaining with h at 400 gives 400,
        // and an unknown (-1) count takes h as it is.
        if (dataSpec.h != -1L) {
            bytesRemaining = bytesRemaining == -1L ? dataSpec.h : Math.min(bytesRemaining, dataSpec.h);
        }
        opened = true;
        transferStarted(dataSpec);
        // Returns the requested length whenever one is given, even if fewer bytes remain;
        // otherwise it returns the computed count, which may be -1.
        return dataSpec.h != -1L ? dataSpec.h : bytesRemaining;
    }

    @Override
    public void close() throws DataSourceException {
        uri = null;
        // The claim is released before the stream is closed, so the descriptor is freed even if
        // that close throws.
        OPEN_DESCRIPTORS.remove(fileDescriptor);
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        } finally {
            inputStream = null;
            // transferEnded is called only when b() reached transferStarted, so the two calls stay
            // paired.
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws DataSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        // For example, 100 remaining and readLength 4096 read 100 bytes. The int cast cannot
        // overflow, because the minimum is at most readLength.
        int bytesToRead = bytesRemaining == -1L ? readLength : (int) Math.min(bytesRemaining, readLength);
        int bytesRead;
        try {
            bytesRead = Casts.castNonNull(inputStream).read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new DataSourceException(e, 2000);
        }
        if (bytesRead == -1) {
            return -1;
        }
        // An unknown count (-1) is never decremented, so it stays unknown and reads end only at
        // end of stream.
        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }
}
