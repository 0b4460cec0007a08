/*
 * Holds a time signal command's 33-bit PTS and its playback position in microseconds. parse reads
 * the PTS from section data and converts it through the TimestampAdjuster.
 */
package unnamed;

/**
 * Represents a time signal command.
 */
@Immutable3
public final class TimeSignalCommand extends SpliceCommand {

  /**
   * The PTS time.
   */
  public final long ptsTime;

  /**
   * The time to play in microseconds.
   */
  public final long playbackPositionUs;

  public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
    this.ptsTime = ptsTime;
    this.playbackPositionUs = playbackPositionUs;
  }

  public static TimeSignalCommand parse(
      ParsableByteArray sectionData, long ptsAdjustment, TimestampAdjuster timestampAdjuster) {
    long ptsTime = parsePts(sectionData, ptsAdjustment);
    long playbackPositionUs = timestampAdjuster.adjust(ptsTime);
    return new TimeSignalCommand(ptsTime, playbackPositionUs);
  }

  /**
   * Reads one flag byte, and only when its top bit is set reads four more bytes, with the flag
   * byte's lowest bit becoming bit 32. The adjustment is added and the sum masked to 33 bits, so
   * 0x1FFFFFFFF plus 1 wraps to 0.
   */
  public static long parsePts(ParsableByteArray sectionData, long ptsAdjustment) {
    long firstByte = sectionData.readUnsignedByte();
    // returned when no time is specified
    long ptsTime = -9223372036854775807L;
    if ((firstByte & 0x80) != 0 /* time_specified_flag */) {
      ptsTime = (firstByte & 0x01) << 32;
      ptsTime |= sectionData.readUnsignedInt();
      ptsTime += ptsAdjustment;
      ptsTime &= 0x1FFFFFFFFL;
    }
    return ptsTime;
  }

  @Override
  public String toString() {
    return "SCTE-35 TimeSignalCommand { "
        + "ptsTime="
        + ptsTime
        + ", playbackPositionUs= "
        + playbackPositionUs
        + " }";
  }

}
