package unnamed;

import androidx.media3.exoplayer.offline.DownloadRequest;

/** Interface for resolving {@link DownloadRequest downloadRequests}. */
@UnstableApi
public interface DownloadRequestResolver {

  /**
   * Resolves the provided {@link DownloadRequest}.
   *
   * @param request The {@link DownloadRequest} to resolve.
   * @return The resolved result.
   */
  androidx.media3.exoplayer.offline.d resolve(DownloadRequest request);
}
