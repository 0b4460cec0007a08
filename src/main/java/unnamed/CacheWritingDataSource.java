package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A {@link DataSource} that writes to a {@link
 * ByteSink} as data is read from a source.
 */
@UnstableApi
public final class CacheWritingDataSource implements DataSource {

  public final DataSource upstream;
  public final ByteSink cacheSink;

  public boolean sinkOpened;
  public long bytesRemaining;

  /**
   * Creates a new reading data source, that writes read data into a cache sink.
   *
   * @param upstream The upstream {@link DataSource}.
   * @param cacheSink The cache sink.
   */
  public CacheWritingDataSource(DataSource upstream, ByteSink cacheSink) {
    this.upstream = Assertions.checkNotNull(upstream);
    this.cacheSink = Assertions.checkNotNull(cacheSink);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
      bytesRemaining = upstream.open(dataSpec);
      // Zero length returns before the sink is opened, so nothing is written and close skips the
      // sink.
      if (bytesRemaining == 0) {
        return 0;
      }
      // -1 marks an unknown length
      if (dataSpec.length == -1 && bytesRemaining != -1) {
        // A known upstream length replaces the unknown one, e.g. -1 with upstream 500 becomes
        // subrange(0, 500).
        dataSpec = dataSpec.subrange(/* offset= */ 0, bytesRemaining);
      }
      // Set before opening, so close still closes the sink if cacheSink.open throws.
      sinkOpened = true;
      cacheSink.open(dataSpec);
      return bytesRemaining;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    // Once a known length is used up, -1 is returned without calling upstream.
    if (bytesRemaining == 0) {
      return -1;
    }
    int bytesRead = upstream.read(buffer, offset, readLength);
    // Only positive counts are written; -1 from upstream passes through untouched.
    if (bytesRead > 0) {
      cacheSink.write(buffer, offset, bytesRead);
      if (bytesRemaining != -1) {
        bytesRemaining -= bytesRead;
      }
    }
    return bytesRead;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Nullable2
  @Override
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    // Sink is closed even when closing upstream throws.
    try {
      upstream.close();
    } finally {
      if (sinkOpened) {
        sinkOpened = false;
        cacheSink.close();
      }
    }
  }
}
