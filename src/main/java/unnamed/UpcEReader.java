/*
 * Decodes UPC-E barcodes from one image row. decodeMiddle reads six digits after the start guard
 * and records, as a six-bit mask, which digits matched the alternate pattern set.
 * determineNumSysAndCheckDigit looks that mask up in parityPatterns, prepends the number-system
 * digit and appends the check digit, giving eight characters. decodeEnd then searches for
 * endPattern from the returned offset, and checkChecksum expands the text to UPC-A before the
 * inherited check runs.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the UPC-E format.</p>
 */
public final class UpcEReader extends RowDecoder {

    // Parity patterns of the six middle digits, indexed by number system (0 or 1) and check digit.
    public static final int[][] parityPatterns = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    public static final int[] endPattern = {1, 1, 1, 1, 1, 1};

    /**
     * Scratch array for one digit's four run widths, shared by every decodeMiddle call on this
     * reader.
     */
    public final int[] counters = new int[4];

    public static String convertToUpcA(String upce) {
        char[] upceChars = new char[6];
        // Input needs at least 7 characters, because getChars throws if the six compressed digits
        // after the number-system digit are not all there.
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The last compressed digit picks the expansion. Example: for 01234565 the last digit is
        // 6, so the default case builds 0, 12345, 0000, 6, and the check digit 5 is then appended,
        // giving 012345000065.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

    /**
     * Expand line to its UPC-A equivalent, and verify checksum.
     *
     * @param txt row data containing UPC-E barcode
     * @return whether the expanded code passes the checksum
     */
    @Override
    public boolean checkChecksum(String txt) throws FormatException {
        return super.checkChecksum(convertToUpcA(txt));
    }

    public static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound) throws NotFoundException {
        // Number system 0 is tried before 1 and digits in ascending order; the first matching
        // entry wins, and no match throws.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == parityPatterns[numSys][d]) {
                    resultString.insert(0, (char) ('0' + numSys));
                    resultString.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public int[] decodeEnd(BinaryImage row, int endFrom) throws NotFoundException {
        return findGuardPattern(row, endFrom, true, endPattern);
    }

    @Override
    public int decodeMiddle(BinaryImage row, int[] startRange, StringBuilder result) throws NotFoundException {
        final int[] counters = this.counters;
        // Reset on entry because the array keeps values from earlier calls.
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        int lgPatternFound = 0;

        // Stops early if the row ends, leaving fewer than six digits.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, digitPatterns);
            // Values of 10 and above are reduced to a digit here; the check below records them as
            // the alternate set.
            result.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 5 - x, so the first digit is the high bit. Example: alternate
                // matches at positions 0 and 2 give 32 + 8 = 40.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        determineNumSysAndCheckDigit(result, lgPatternFound);

        // Offset just past the last digit read, where decodeEnd starts looking for the end guard.
        return rowOffset;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

}
