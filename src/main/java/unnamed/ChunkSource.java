/*
 * Declares what a chunk source offers its caller, with positions in microseconds. getNextChunk
 * returns nothing and writes its result into the out holder. onChunkLoadCompleted and
 * onChunkLoadError report the outcome of a loadable. shouldCancelLoad and getPreferredQueueSize
 * judge the current queue, and release ends use of the source.
 */
package unnamed;

import androidx.media3.exoplayer.LoadingInfo;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

@tsj
public interface ChunkSource {

	public void maybeThrowError() throws IOException;

	public long getAdjustedSeekPositionUs(long positionUs, zwg seekParameters);

	public boolean shouldCancelLoad(
      long playbackPositionUs, b83 loadable, List<? extends hvb> mediaChunks);

	public int getPreferredQueueSize(long playbackPositionUs, List<? extends hvb> queue);

	public void onChunkLoadCompleted(b83 loadable);

	public boolean onChunkLoadError(
      b83 loadable,
      boolean cancelable,
      LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy);

	public void getNextChunk(
      LoadingInfo playback,
      long loadPositionUs,
      List<? extends hvb> queue,
      d83 out);

	public void release();

}
