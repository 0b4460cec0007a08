package unnamed;

import android.util.SparseArray;

import androidx.media3.effect.s;

import com.google.common.collect.ImmutableList;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * Synchronizes video frames from multiple streams. {@link #queueFrame(s, int)} should be
 * used to input frames and output will be sent to the {@link ValueConsumer}.
 *
 * <p>Assumes the stream with stream index 0 is the reference/parent stream.
 */
public class FrameSynchronizer {
  public final int streamCount;
  public final ValueConsumer<List<s>> consumer;
  public final SparseArray<Queue<s>> queues;

  public long lastTimestamp;

  /**
   * Constructs an instance.
   *
   * @param streamCount The number of streams to synchronize.
   * @param consumer A {@linkplain ValueConsumer consumer} for synchronized frames. The ordering of
   *     frames in the list matches input stream indexes.
   */
  public FrameSynchronizer(int streamCount, ValueConsumer<List<s>> consumer) {
    this.streamCount = streamCount;
    this.consumer = consumer;
    queues = new SparseArray<>();
    for (int i = 0; i < streamCount; i++) {
      // Every index from 0 to streamCount - 1 gets a queue, so queues.size() equals streamCount.
      queues.put(i, new ArrayDeque<>());
    }
  }

  /** Inputs video frames to be synchronized. */
  public void queueFrame(s frame, int streamIndex) {
    Assertions.checkArgument(streamIndex >= 0);
    Assertions.checkArgument(streamIndex < streamCount);
    if (streamIndex == 0) {
      // A reference frame earlier than the last one releases every queued frame in all streams
      // before the new frame is queued.
      if (frame.b_4 < lastTimestamp) {
        clearQueues();
      }
      lastTimestamp = frame.b_4;
    }
    queues.get(streamIndex).add(frame);
    emitFramesIfReady();
  }

  public final void emitFramesIfReady() {
    // Only stream 0 drives output: with no queued reference frame, nothing is emitted.
    s referenceFrame = Assertions.checkNotNull(queues.get(0)).peek();
    if (referenceFrame == null) {
      return;
    }

    ImmutableList.Builder<s> framesBuilder = new ImmutableList.Builder<>();
    framesBuilder.add(referenceFrame);

    for (int i = 1; i < queues.size(); i++) {
      Queue<s> frameQueue = queues.get(i);
      s frame = frameQueue.peek();
      // Drop frames older than the reference frame.
      while (frame != null && (frame.b_4 < referenceFrame.b_4)) {
        frame.release();
        frameQueue.poll();
        frame = frameQueue.peek();
      }

      // A stream with no frame at or after the reference time holds output back. Example:
      // reference at 100 and stream 1 holding 90 and 110 releases 90 and emits 110.
      if (frame == null) {
        return;
      }
      framesBuilder.add(frame);
    }

    // We have frames from all Queues.
    consumer.accept(framesBuilder.build());
    // Emitted frames are polled without being released here; releasing them is left to whoever
    // receives the list.
    for (int i = 0; i < streamCount; i++) {
      Assertions.checkNotNull(queues.get(i)).poll();
    }
  }

  /** Clears and releases frames from all buffers. */
  public void clearQueues() {
    for (int i = 0; i < queues.size(); i++) {
      s frame;
      while ((frame = queues.get(i).poll()) != null) {
        frame.release();
      }
    }
  }
}
