/*
 * Encodes a string as a row of Code 93 modules, true for dark. encode checks the format and hands
 * off to the base class. encodeBits expands each 9-bit table pattern with expandPattern, copies it
 * in with appendPattern, and adds two check characters from checksumIndex before the stop pattern.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public class Code93Writer extends BaseItemType
{
    @Deprecated
    public static int appendPatternCompat(final boolean[] input, int pos, final int[] pattern, final boolean startColor) {
        return appendPattern(input, pos, pattern);
    }
    
    /**
     * Returns 9 as the advance whatever the pattern length; every caller here passes a 9-entry
     * widths array.
     */
    public static int appendPattern(final boolean[] target, int pos, final int[] pattern) {
        for (final int bit : pattern) {
            target[pos++] = (bit != 0);
        }
        return 9;
    }
    
    // Weighted modulo-47 check character index; the weight wraps back to 1 after max.
    public static int checksumIndex(final String contents, final int max) {
        // Weights start at 1 on the last character: "AB" with max 20 gives B 11×1 + A 10×2 = 31,
        // then 31 % 47 = 31.
        int i = contents.length() - 1;
        int weight = 1;
        int total = 0;
        while (i >= 0) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(contents.charAt(i)) * weight;
            if (++weight > max) {
                weight = 1;
            }
            --i;
        }
        return total % 47;
    }
    
    // Unpacks the 9 module bits of a pattern, most significant bit first.
    private static void expandPattern(final int pattern, final int[] target) {
        for (int i = 0; i < 9; ++i) {
            // Tests bit 8 first, so 0b100000001 expands to 1,0,0,0,0,0,0,0,1.
            final int temp = 1 << 8 - i;
            target[i] = (pattern & temp) == 0 ? 0 : 1;
        }
    }
    
    @Override
    public BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height, final Map<EncodeHintType, ?> hints) throws WriterException {
        if (format != BarcodeFormat.CODE_93) {
            Preconditions7.fail("Can only encode CODE_93, but got " + format);
            return null;
        }
        return super.encode(contents, format, width, height, hints);
    }
    
    @Override
    public boolean[] encodeBits(final String content) {
        final int length = content.length();
        if (length > 80) {
            Preconditions7.fail("Requested contents should be less than 80 digits long, but got " + length);
            return null;
        }
        final int[] widths = new int[9];
        // Start, characters, two checks and stop make length + 4 patterns of 9 modules, plus one
        // closing module: 3 characters give 7 × 9 + 1 = 64.
        final boolean[] result = new boolean[(content.length() + 4) * 9 + 1];
        int pos = 0;
        // Index 47 is '*' in the alphabet, and its pattern is used as both start and stop.
        expandPattern(Code93Tables.patterns[47], widths);
        pos += appendPattern(result, pos, widths);
        for (int i = 0; i < length; ++i) {
            final int indexInString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(content.charAt(i));
            expandPattern(Code93Tables.patterns[indexInString], widths);
            pos += appendPattern(result, pos, widths);
        }
        int check = checksumIndex(content, 20);
        expandPattern(Code93Tables.patterns[check], widths);
        pos += appendPattern(result, pos, widths);
        final StringBuilder temp = new StringBuilder(content);
        temp.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".charAt(check));
        // The second check, with weights up to 15, covers the content plus the first check
        // character, so it must be computed after it.
        check = checksumIndex(temp.toString(), 15);
        expandPattern(Code93Tables.patterns[check], widths);
        pos += appendPattern(result, pos, widths);
        expandPattern(Code93Tables.patterns[47], widths);
        // Writes the stop pattern and sets the one module after it, the last slot of result.
        result[pos + appendPattern(result, pos, widths)] = true;
        return result;
    }
}
