/*
 * Callback given each available frame's index and its presentation time in microseconds; it may
 * throw a processing exception.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/** Listener for frame timestamp. */
@Immutable3
public interface FrameTimestampListener {

    void onFrameAvailable(int frameIndex, long presentationTimeUs) throws VideoFrameProcessingException;
}
