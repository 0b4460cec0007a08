/*
 * Decodes one barcode row by finding a start guard matching GUARD_PATTERN from the given offset.
 * It tries the primary row decoder with that guard and, if that throws a ReaderException, the
 * fallback decoder with the same guard.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

public final class MultiUpcEanReader {

  public static final int[] GUARD_PATTERN = {1, 1, 2};

  public final FallbackRowDecoder fallbackReader;
  public final PrimaryRowDecoder primaryReader;

  public MultiUpcEanReader() {
    this.fallbackReader = new FallbackRowDecoder();
    this.primaryReader = new PrimaryRowDecoder();
  }

  public Result3 decodeRow(int rowNumber, BinaryImage row, int startOffset )
      throws NotFoundException {

    int[] startGuardPattern = RowDecoder.findGuardPattern(row, startOffset, false, GUARD_PATTERN);
    try {
      // In ZXing, NotFoundException is a ReaderException, so a primary miss of that kind also
      // falls through; whatever the fallback throws reaches the caller.
      return this.primaryReader.decodeRow(rowNumber, row, startGuardPattern);
    } catch (ReaderException ignore) {
      // fall through to the other decoder
    }
    return this.fallbackReader.decodeRow(rowNumber, row, startGuardPattern);
  }

}
