/*
 * Turns the bit string into text: a compressed GTIN read after an 8-bit header, a "(392x)" label
 * whose last digit comes from two bits, then a general-purpose field from bit 50.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Ai392xDecoder extends AbstractExpandedDecoder {

    public static final int HEADER_SIZE = 5 + 3;

    public static final int LAST_DIGIT_SIZE = 2;

    public Ai392xDecoder(BinaryImage information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {
        // The header and the compressed GTIN take the first 48 bits.
        if (getInformation().getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }

        StringBuilder buf = new StringBuilder();

        encodeCompressedGtin(buf, HEADER_SIZE);

        // Two bits starting at bit 48 give 0 to 3; bits 10 give 2, making "(3922)".
        int lastAIdigit = getGeneralDecoder().extractNumericValue(48, LAST_DIGIT_SIZE);
        buf.append("(392");
        buf.append(lastAIdigit);
        buf.append(')');

        buf.append(getGeneralDecoder().decodeGeneralPurposeField(50, null).getNewString());

        return buf.toString();
    }
}
