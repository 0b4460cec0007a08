package unnamed;

import androidx.annotation.VisibleForTesting;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream that tracks whether {@link #close()} has been called.
 */
@VisibleForTesting
public class CloseTrackingByteStream extends ByteArrayOutputStream {

  public boolean closed;

  /**
   * Returns the internal array, which can be longer than size(). Only the first size() bytes were
   * written.
   */
  public final byte[] getBuffer() {
    return buf;
  }

  /** Returns whether {@link #close()} has been called. */
  public final boolean isClosed() {
    return closed;
  }

  @Override
  public void close() throws IOException {
    // Only records the call. The buffer stays readable and writable afterwards.
    this.closed = true;
  }
}
