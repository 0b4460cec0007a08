package unnamed;

import static java.lang.Math.max;
import static java.lang.Math.min;

/**
 * A {@link SeekMap} for constant bitrate streams that have a fixed number of bytes per frame that
 * is independent of the frame's contents.
 */
@Immutable
public class CbrSeekMap implements SeekMap {

  public final int bytesPerFrame;
  public final boolean isSeekable;
  public final boolean isStreamable;
  public final long inputLength;
  public final long dataStart;
  public final long dataLength;
  public final long durationUs;
  public final int bitrate;

  /**
   * Constructs an instance.
   *
   * @param inputLength The length of the input stream.
   * @param firstFramePosition The input position of the start of frame data.
   * @param bitrate The bitrate of the input stream.
   * @param bytesPerFrame The number of bytes per frame, or -1 if unknown.
   * @param isSeekable Whether the stream should be considered seekable.
   * @param isStreamable Whether the stream should be considered streamable.
   */
  public CbrSeekMap(
      long inputLength,
      long firstFramePosition,
      int bitrate,
      int bytesPerFrame,
      boolean isSeekable,
      boolean isStreamable) {
    this.inputLength = inputLength;
    this.dataStart = firstFramePosition;
    this.bitrate = bitrate;
    // An unknown frame size (-1) falls back to 1, so seek positions align to single bytes.
    this.bytesPerFrame = bytesPerFrame == -1 ? 1 : bytesPerFrame;
    this.isSeekable = isSeekable;
    this.isStreamable = isStreamable;
    // Without an input length, no data length or duration can be derived. The duration stays at
    // the sentinel -9223372036854775807.
    if (inputLength == -1) {
      dataLength = -1;
      durationUs = -9223372036854775807L;
    } else {
      dataLength = inputLength - dataStart;
      durationUs = computeDurationUs(inputLength, dataStart, bitrate);
    }
  }

  /** {@link SeekMap} that has all frames of size {@code bytesPerFrame} and is {@code seekable}. */
  public CbrSeekMap(
      long inputLength, long firstFramePosition, int bitrate, int bytesPerFrame, boolean seekable) {
    this(inputLength, firstFramePosition, bitrate, bytesPerFrame, seekable, true);
  }

  /** {@link SeekMap} that has all frames of size {@code bytesPerFrame} and is not seekable. */
  public CbrSeekMap(long inputLength, long firstFramePosition, int bitrate, int bytesPerFrame) {
    this(inputLength, firstFramePosition, bitrate, bytesPerFrame, /* seekable= */ false);
  }

  @Override
  public boolean isSeekable() {
    // A known data length makes the stream seekable even when isSeekable was passed as false.
    return dataLength != -1 || isSeekable;
  }

  @Override
  public boolean isStreamable() {
    return isStreamable;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    if (dataLength == -1 && !isSeekable) {
      // Unseekable without knowing the data length, so we don't have data specific bounds
      // for computing seek positions.
      return new SeekPoints(new SeekPoint(/* timeUs= */ 0, dataStart));
    }

    long position = alignedPosition(timeUs);
    long timeUsAtPosition = positionToTimeUs(position);
    SeekPoint seekPoint = new SeekPoint(timeUsAtPosition, position);
    // Two points are returned only when the aligned point is before timeUs and the next frame
    // starts inside the input. This lets the caller choose the nearer one.
    if (dataLength != -1 && timeUsAtPosition < timeUs) {
      if (position + bytesPerFrame < inputLength) {
        long secondSeekPosition = position + bytesPerFrame;
        long timeUsAtSecondPosition = positionToTimeUs(secondSeekPosition);
        SeekPoint secondSeekPoint = new SeekPoint(timeUsAtSecondPosition, secondSeekPosition);
        return new SeekPoints(seekPoint, secondSeekPoint);
      }
    }
    return new SeekPoints(seekPoint);
  }

  /**
   * Returns the nearest seek aligned position at or before {@code timeUs}.
   *
   * <p>The returned position is:
   *
   * <ul>
   *   <li>Limited such that it is no smaller than {@code dataStart}.
   *   <li>Floored to a whole number of frames after {@code dataStart} and, when the data length
   *       is known, no later than the start of the last frame.
   * </ul>
   *
   * @param timeUs A seek time in microseconds.
   * @return The nearest seek aligned position at or before {@code timeUs} (in bytes from the start
   *     of the file).
   */
  public final long alignedPosition(long timeUs) {
    // Bits to bytes over microseconds. Example: 1000000 µs at 128000 bps gives
    // 1000000*128000/8000000 = 16000 bytes.
    long positionOffset = (timeUs * bitrate) / 8000000L;
    // Floors to whole frames. Example: 16000 bytes with 417-byte frames gives 38*417 = 15846.
    long positionOffsetAdjusted = (positionOffset / bytesPerFrame) * bytesPerFrame;
    // Clamps to the start of the last frame. If data is shorter than one frame this goes negative,
    // and max below brings it back to dataStart.
    positionOffsetAdjusted =
        dataLength != -1
            ? min(positionOffsetAdjusted, dataLength - bytesPerFrame)
            : positionOffsetAdjusted;

    // A negative timeUs also ends up here and yields dataStart.
    return max(positionOffsetAdjusted, 0) + dataStart;
  }

  public long positionToTimeUs(long position) {
    // Time is measured from dataStart. Any position at or before dataStart maps to 0.
    return computeDurationUs(position, dataStart, bitrate);
  }

  public static long computeDurationUs(long inputLength, long dataStart, int bitrate) {
    // Example: 16000 bytes past dataStart at 128000 bps gives 16000*8000000/128000 = 1000000 µs.
    return max(0, inputLength - dataStart) * 8000000L / bitrate;
  }
}
