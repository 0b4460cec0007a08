package unnamed;

/** Defines seek points within a stream. */
public interface SeekMap extends MediaSeekMap {

  long getDurationUs();

  long getDataEndPosition();

  long getTimeUsAtPosition(long positionUs);

  int getBitrate();

  /** A {@link SeekMap} that does not support seeking. */
  class Unseekable extends MediaSeekMap.NonSeekable implements SeekMap {

    public Unseekable() {
      // Duration unset.
      super(-9223372036854775807L);
    }

    @Override
    public long getDurationUs() {
      // Always 0, whatever duration was passed to the superclass constructor.
      return 0L;
    }

    @Override
    public long getDataEndPosition() {
      // Always -1, and getTimeUsAtPosition always returns 0, for any input.
      return -1L;
    }

    @Override
    public long getTimeUsAtPosition(long position) {
      return 0L;
    }

    @Override
    public int getBitrate() {
      // Bitrate unset.
      return -2147483647;
    }
  }
}
