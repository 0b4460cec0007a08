/*
 * Pair of values from 0 to 10 on top of QrDigitBase, with accessors that combine the pair and flag
 * a ten.
 */
package unnamed;

import com.google.zxing.FormatException;

/**
 * Holds a pair of digits, each in the range [0, 10].
 */
public final class PairedDigitValue extends QrDigitBase {

  public static final int MAX_DIGIT = 10;

  public final int first;
  public final int second;

  public PairedDigitValue(int value, int first, int second) throws FormatException {
    super(value);
    // Range is checked before any field is set, so a constructed instance only holds values from 0
    // to 10.
    if (first < 0 || first > MAX_DIGIT || second < 0 || second > MAX_DIGIT) {
      throw FormatException.getFormatInstance();
    }

    this.first = first;
    this.second = second;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }

  /**
   * first counts as tens: (3, 7) gives 37, while (10, 2) gives 102, which hasTen lets callers
   * detect.
   */
  public int getCombined() {
    return (first * 10) + second;
  }

  public boolean hasTen() {
    return first == 10 || second == 10;
  }

  public boolean isFirstTen() {
    return first == 10;
  }

  public boolean isSecondTen() {
    return second == 10;
  }
}
