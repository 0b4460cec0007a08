/*
 * Decodes one pixel row of a Code 39 barcode into text. decodeRow calls findStartPattern to find
 * the leading '*' character. It then reads the row one character at a time: it takes nine element
 * widths, classifies them with toNarrowWidePattern and maps the result to a character with
 * patternToChar, stopping when it reads a closing '*'. It then checks the space after that
 * character, optionally verifies a mod-43 check digit and optionally expands full-ASCII escapes
 * with decodeFullAscii. The counters array and the text buffer are per-instance scratch that each
 * decodeRow call resets, so one instance can run only one decodeRow at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDReader2 {
    /**
     * The position of a character in this string is its value: it is the index patternToChar maps
     * to and the value used in the check-digit sum, so '0' is 0, 'A' is 10 and '%' is 42.
     */
    public static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    /**
     * Entry i is the pattern of ALPHABET character i, so the two must keep the same length and
     * order.
     */
    public static final int[] CHARACTER_ENCODINGS = { 52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42 };
    /**
     * This is the pattern that patternToChar maps to '*' and that findStartPattern looks for. It
     * sits outside the table, so '*' never gets a data value.
     */
    public static final int ASTERISK_ENCODING = 148;
    /**
     * Holds the widths of the nine elements of the character being read; it is reused by decodeRow
     * and filled in place by findStartPattern.
     */
    public final int[] counters;
    public final StringBuilder decodeRowResult;
    public final boolean extendedMode;
    public final boolean usingCheckDigit;
    
    /**
     * Searches the table linearly. '*' is tried only after no data character matched, and any
     * other pattern means the row holds no valid character.
     */
    public static char patternToChar(final int n) throws NotFoundException {
        for (int i = 0; i < Code39Reader.CHARACTER_ENCODINGS.length; ++i) {
            if (Code39Reader.CHARACTER_ENCODINGS[i] == n) {
                // This literal has the same text as ALPHABET, so index i gives the character that
                // table entry i encodes.
                return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(i);
            }
        }
        if (n == Code39Reader.ASTERISK_ENCODING) {
            return '*';
        }
        throw NotFoundException.getNotFoundInstance();
    }
    
    // Returns a bit pattern with exactly three wide elements, or -1 if the counters don't form one.
    public static int toNarrowWidePattern(final int[] array) {
        final int length = array.length;
        int index = 0;
        int narrowLimit = 0;
        // Each pass takes the smallest counter above narrowLimit as the threshold and treats every
        // wider counter as wide. Example {2,3,5,3,2,6,5,3,2}: threshold 2 leaves six wide
        // elements, so narrowLimit becomes 2; on the next pass threshold 3 leaves 5, 6 and 5 wide,
        // exactly three.
        while (true) {
            int threshold = Integer.MAX_VALUE;
            for (final int counter : array) {
                if (counter < threshold && counter > narrowLimit) {
                    threshold = counter;
                }
            }
            int wideCount = 0;
            int pattern = 0;
            int wideTotal = 0;
            for (int j = 0; j < length; ++j) {
                final int counter = array[j];
                if (counter > threshold) {
                    // Element j sets bit length-1-j, so with nine counters the first element is
                    // the most significant of the nine bits.
                    pattern |= 1 << length - 1 - j;
                    ++wideCount;
                    wideTotal += counter;
                }
            }
            // Example: wide widths 10, 2 and 2 total 14, and 10*2 >= 14 rejects the pattern;
            // widths 5, 6 and 5 total 16, and every doubled width stays below 16.
            if (wideCount == 3) {
                // no single wide element may take half of the total wide width
                for (; index < length && wideCount > 0; ++index) {
                    final int counter = array[index];
                    if (counter > threshold) {
                        --wideCount;
                        if (counter << 1 >= wideTotal) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            // Fewer than three wide elements can only shrink further as the threshold rises, so
            // the method gives up. This also covers all-zero or all-equal counters, where no
            // counter exceeds the threshold.
            if (wideCount <= 3) {
                return -1;
            }
            // With more than three wide elements, everything up to the current threshold counts as
            // narrow from now on.
            narrowLimit = threshold;
        }
    }
    
    @Override
    public Result3 decodeRow(final int rowNumber, final BitArray bitArray, final Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        // Both buffers are cleared first so nothing from an earlier row leaks into this one.
        final int[] counters = this.counters;
        Arrays.fill(counters, 0);
        final StringBuilder decodeRowResult = this.decodeRowResult;
        decodeRowResult.setLength(0);
        final int[] startPattern = findStartPattern(bitArray, counters);
        // Decoding starts at the position bitArray.j returns for startPattern[1], the end offset
        // of the start pattern.
        int start = bitArray.j(startPattern[1]);
        final int l = bitArray.l();
        while (true) {
            // Each pass reads one character starting at start. A width set without exactly three
            // wide elements ends the attempt.
            recordPattern(bitArray, start, counters);
            final int narrowWidePattern = toNarrowWidePattern(counters);
            if (narrowWidePattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            final char patternToChar = patternToChar(narrowWidePattern);
            decodeRowResult.append(patternToChar);
            final int length = counters.length;
            // end is start plus the nine widths, the first position after this character;
            // nextStart is derived from it the same way start was.
            int end = start;
            for (int i = 0; i < length; ++i) {
                end += counters[i];
            }
            final int nextStart = bitArray.j(end);
            if (patternToChar == '*') {
                // The closing '*' was appended like any other character and is dropped here; the
                // leading '*' was never appended.
                decodeRowResult.setLength(decodeRowResult.length() - 1);
                // patternSize is the stop character's width. Example: with patternSize 20, the
                // space from its end to nextStart must be at least 10 unless nextStart equals
                // bitArray.l().
                int patternSize = 0;
                for (final int counter : counters) {
                    patternSize += counter;
                }
                // the stop character needs enough white space after it unless it ends the row
                if (nextStart != l && (nextStart - start - patternSize << 1) < patternSize) {
                    throw NotFoundException.getNotFoundInstance();
                }
                // The last character is the check digit, and the ALPHABET indices of the others,
                // summed mod 43, must name it. Example: "ABL" gives A=10 and B=11, sum 21; index
                // 21 is 'L', so it passes and "AB" remains.
                if (this.usingCheckDigit) {
                    final int last = decodeRowResult.length() - 1;
                    int total = 0;
                    for (int index = 0; index < last; ++index) {
                        total += Code39Reader.ALPHABET.indexOf(this.decodeRowResult.charAt(index));
                    }
                    if (decodeRowResult.charAt(last) != Code39Reader.ALPHABET.charAt(total % 43)) {
                        throw ChecksumException.getChecksumInstance();
                    }
                    decodeRowResult.setLength(last);
                }
                // Empty content, such as two adjacent '*' or a check digit left alone, counts as
                // no barcode.
                if (decodeRowResult.length() == 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                String s;
                if (this.extendedMode) {
                    s = decodeFullAscii(decodeRowResult);
                }
                else {
                    s = decodeRowResult.toString();
                }
                // Both result points lie on row rowNumber: one at the midpoint between the start
                // pattern's two offsets, the other at the centre of the stop character.
                return new Result3(s, null, new ItemHandler[] { new ItemHandler((startPattern[1] + startPattern[0]) / 2.0f, (float)rowNumber), new ItemHandler(start + patternSize / 2.0f, (float)rowNumber) }, BarcodeFormat.CODE_39);
            }
            // The loop ends only by returning at the stop character or by an exception.
            start = nextStart;
        }
    }
    
    /**
     * Plain mode, with no check digit and no full-ASCII expansion.
     */
    public Code39Reader() {
        this(false);
    }
    
    /**
     * b sets usingCheckDigit, and extended mode stays off.
     */
    public Code39Reader(final boolean b) {
        this(b, false);
    }
    
    public Code39Reader(final boolean usingCheckDigit, final boolean extendedMode) {
        this.usingCheckDigit = usingCheckDigit;
        this.extendedMode = extendedMode;
        this.decodeRowResult = new StringBuilder(20);
        // The nine counters give one width per element of a character, which is the count the bit
        // positions in toNarrowWidePattern assume.
        this.counters = new int[9];
    }
    
    // Resolves the two-character escape sequences ($, %, +, /) of full ASCII mode.
    public static String decodeFullAscii(final CharSequence charSequence) throws FormatException {
        // An escape character also consumes the character after it, because i advances a second
        // time; all other characters are copied unchanged.
        final int length = charSequence.length();
        final StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            final char current = charSequence.charAt(i);
            if (current != '+' && current != '$' && current != '%' && current != '/') {
                sb.append(current);
            }
            else {
                i++;
                final char next = charSequence.charAt(i);
                char decoded;
                if (current != '$') {
                    if (current != '%') {
                        if (current == '+') {
                            if (next < 'A' || next > 'Z') {
                                throw FormatException.getFormatInstance();
                            }
                            // '+' followed by an uppercase letter gives the lowercase letter, e.g.
                            // +A becomes 'a' (65+32=97).
                            decoded = (char)(next + 32);
                        }
                        else if (current == '/') {
                            if (next >= 'A' && next <= 'O') {
                                // '/A' to '/O' map to codes 33 to 47, e.g. /A becomes '!'; '/Z'
                                // gives ':'.
                                decoded = (char)(next - 32);
                            }
                            else {
                                if (next != 'Z') {
                                    throw FormatException.getFormatInstance();
                                }
                                decoded = ':';
                            }
                        }
                        else {
                            decoded = '\0';
                        }
                    }
                    else if (next >= 'A' && next <= 'E') {
                        decoded = (char)(next - 38);
                    }
                    else if (next >= 'F' && next <= 'J') {
                        decoded = (char)(next - 11);
                    }
                    else if (next >= 'K' && next <= 'O') {
                        decoded = (char)(next + 16);
                    }
                    else if (next < 'P' || next > 'T') {
                        // In the remaining '%' cases, U gives code 0, V gives '@', W gives '`', X
                        // to Z give code 127, and any other letter is a format error.
                        if (next != 'U') {
                            if (next == 'V') {
                                decoded = '@';
                            }
                            else if (next == 'W') {
                                decoded = '`';
                            }
                            else {
                                if (next != 'X' && next != 'Y' && next != 'Z') {
                                    throw FormatException.getFormatInstance();
                                }
                                decoded = '\u007f';
                            }
                        }
                        else {
                            decoded = '\0';
                        }
                    }
                    else {
                        decoded = (char)(next + 43);
                    }
                }
                else {
                    // '$' followed by a letter gives codes 1 to 26, e.g. $A becomes code 1
                    // (65-64).
                    if (next < 'A' || next > 'Z') {
                        throw FormatException.getFormatInstance();
                    }
                    decoded = (char)(next - 64);
                }
                sb.append(decoded);
            }
        }
        return sb.toString();
    }
    
    // Looks for the '*' start character preceded by a quiet zone.
    public static int[] findStartPattern(final BitArray row, final int[] array) throws NotFoundException {
        // Slides a window of nine run lengths along the row, starting at row.j(0). A run grows
        // while row.h(position) differs from isWhite, and each change in that result closes the
        // run.
        final int l = row.l();
        int position = row.j(0);
        final int length = array.length;
        boolean isWhite = false;
        int counterIndex = 0;
        int patternStart = position;
        for (; position < l; position++) {
            if (row.h(position) != isWhite) {
                array[counterIndex]++;
            }
            else {
                // Once all nine runs are filled, the whole window is tested.
                if (counterIndex == length - 1) {
                    // The window must match the '*' pattern and pass row.n(..., false) over the
                    // span just before patternStart that is half the window's width. Example: a
                    // window from 40 to 80 checks the span from 20 to 40, clamped at 0.
                    if (toNarrowWidePattern(array) == Code39Reader.ASTERISK_ENCODING && row.n(Math.max(0, patternStart - (position - patternStart) / 2), patternStart, false)) {
                        return new int[] { patternStart, position };
                    }
                    // On failure the window moves on by two runs so that its first run keeps the
                    // same colour. patternStart skips their widths, the other seven counters shift
                    // down, the last two slots are cleared, and counterIndex drops to 7.
                    patternStart += array[0] + array[1];
                    final int last = counterIndex - 1;
                    System.arraycopy(array, 2, array, 0, last);
                    array[last] = 0;
                    array[counterIndex] = 0;
                    --counterIndex;
                }
                else {
                    ++counterIndex;
                }
                // The current position begins the new run, so its count starts at 1 and the colour
                // flips.
                array[counterIndex] = 1;
                isWhite = !isWhite;
            }
        }
        // Reached only when the row ends without a match.
        throw NotFoundException.getNotFoundInstance();
    }
}
