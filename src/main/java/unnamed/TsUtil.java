package unnamed;

/** Defines TS container constants and utility methods. */
@Immutable3
public final class TsUtil {

  /**
   * Finds the first byte position of TS sync byte.
   *
   * @param data The byte array to be scanned.
   * @param startOff The scan starting position in the byte array.
   * @param endOff The scan ending position in the byte array.
   * @return The position of the first found TS sync byte. If no TS sync byte is found, return
   *     endOff.
   */
  public static int findSyncByte(byte[] data, int startOff, int endOff) {
    int pos = startOff;
    // Returns startOff unchanged when startOff is at or past endOff.
    while (pos < endOff && data[pos] != 0x47) {
      ++pos;
    }
    return pos;
  }

  /**
   * Check if there's a TS sync pattern (at least 5 consecutive sync bytes with alignment 188)
   * around the given syncBytePos.
   *
   * @param data The byte array to be scanned.
   * @param startPos The scan starting byte position in the byte array.
   * @param endPos The scan ending byte position in the byte array.
   * @param syncBytePos the position of the sync byte to check around.
   * @return Returns {@code true} if a TS sync pattern is found, {@code false} otherwise.
   */
  public static boolean isSyncPatternAt(byte[] data, int startPos, int endPos, int syncBytePos) {
    int consecutiveSyncBytes = 0;
    // Checks nine packet-aligned positions, four before and four after. A miss or an out-of-range
    // position resets the count. Example: syncBytePos 1000 tests 248 through 1752.
    for (int offset = -4; offset <= 4; offset++) {
      int pos = syncBytePos + (offset * 188);
      if (pos >= startPos && pos < endPos && data[pos] == 0x47) {
        if (++consecutiveSyncBytes == 5) {
          return true;
        }
      } else {
        consecutiveSyncBytes = 0;
      }
    }
    return false;
  }

  /**
   * Read a TS PCR value from the input ByteArray at the given pcrBytePos. If there's no PCR, return
   * the unset time value.
   */
  public static long readPcr(ParsableByteArray tsPacketBuffer, int pcrBytePos, int pcrPid) {
    tsPacketBuffer.setPosition(pcrBytePos);
    // Needs the 4-byte header plus the adaptation field length byte.
    if (tsPacketBuffer.bytesLeft() < 5) {
      // No PCR field.
      return -9223372036854775807L;
    }
    int header = tsPacketBuffer.readInt();
    // TS header fields: transport error bit, 13-bit PID and the adaptation-field-present flag.
    boolean hasError = (header & 0x800000) != 0;
    int pid = (header & 0x1FFF00) >> 8;
    boolean hasAdaptationField = (header & 0x20) != 0;
    if (hasError || pid != pcrPid || !hasAdaptationField) {
      return -9223372036854775807L;
    }

    // The length byte is consumed first. The 7 bytes cover the flags byte and the 6 PCR bytes.
    if (tsPacketBuffer.readUnsignedByte() < 7 || tsPacketBuffer.bytesLeft() < 7) {
      // No PCR field.
      return -9223372036854775807L;
    }
    int field = tsPacketBuffer.readUnsignedByte();
    boolean pcrFlagSet = (field & 0x10) == 0x10;
    if (!pcrFlagSet) {
      // No PCR field.
      return -9223372036854775807L;
    }

    byte[] pcrBytes = new byte[6];
    tsPacketBuffer.readBytes(pcrBytes, 0, pcrBytes.length);
    return parsePcr(pcrBytes);
  }

  public static long parsePcr(byte[] pcrBytes) {
    // Calculating base by combining the first 33 bits of the byte array.
    long pcrBaseLong = (pcrBytes[0] & 0xFFL) << 25;
    pcrBaseLong |= (pcrBytes[1] & 0xFFL) << 17;
    pcrBaseLong |= (pcrBytes[2] & 0xFFL) << 9;
    pcrBaseLong |= (pcrBytes[3] & 0xFFL) << 1;
    pcrBaseLong |= (pcrBytes[4] & 0x80L) >> 7;
    // Only the 33-bit base is returned; the low bits of byte 4 and all of byte 5 are not used.
    // Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
    return pcrBaseLong;
  }


}
