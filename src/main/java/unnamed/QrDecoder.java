package unnamed;


import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

/**
 * <p>The main class which implements QR Code decoding -- as opposed to locating and extracting
 * the QR Code from an image.</p>
 */
public final class QrDecoder {

    public final ReedSolomonDecoder rsDecoder;

    public QrDecoder() {
        rsDecoder = new ReedSolomonDecoder(GaloisFields.QR_CODE_FIELD_256);
    }

    /**
     * Runs Reed-Solomon correction on one block in place. Codewords after the first
     * numDataCodewords are error-correction codewords, so 26 codewords with 16 data codewords give
     * 10 EC codewords.
     */
    public final void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        // First read into an array of ints
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // The mask maps signed bytes to 0..255 for the GF(256) decoder, e.g. (byte) 0xF0,
            // which is -16, becomes 240.
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        int numECCodewords = codewordBytes.length - numDataCodewords;
        try {
            rsDecoder.decode(codewordsInts, numECCodewords);
        } catch (ReedSolomonException ignored) {
            // A Reed-Solomon failure is reported as a ChecksumException, so callers handle a
            // single error type.
            throw ChecksumException.getChecksumInstance();
        }
        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < numDataCodewords; i++) {
            // The int values fit back into a byte because field elements stay within 0..255.
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

    /**
     * <p>Convenience method that can decode a QR Code represented as a 2D array of booleans.
     * "true" is taken to mean a black module.</p>
     *
     * @param image booleans representing white/black QR Code modules
     * @return text and bytes encoded within the QR Code
     * @throws FormatException if the QR Code cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    public DecoderResult decodeArray(boolean[][] image) throws ChecksumException, FormatException {
        return decodeArrayWithHints(image, null);
    }

    public DecoderResult decodeArrayWithHints(boolean[][] image, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException {
        return decodeMatrixWithHints(BitMatrix.parse(image), hints);
    }

    /**
     * <p>Decodes a QR Code represented as a {@link BitMatrix}.</p>
     *
     * @param bits the QR Code received, interpreted as a 2D array of booleans,
     * where "true" is a 1 and "false" is a 0
     * @return text and bytes encoded within the QR Code
     * @throws FormatException if the QR Code cannot be decoded
     * @throws ChecksumException if error correction fails
     */
    public DecoderResult decodeMatrix(BitMatrix bits) throws ChecksumException, FormatException {
        return decodeMatrixWithHints(bits, null);
    }


    public DecoderResult decodeMatrixWithHints(BitMatrix bits, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        com.google.zxing.qrcode.decoder.BitMatrixParser parser = new com.google.zxing.qrcode.decoder.BitMatrixParser(bits);
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeBlocks(parser, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }

        // Second attempt: read the same matrix as mirrored. Version and format are read again
        // after setMirror and before mirror() flips the bits, so the block split uses the mirrored
        // values.
        try {

            // Revert the bit matrix
            parser.remask();
            parser.setMirror(true);
            parser.readVersion();
            parser.readFormatInformation();
            parser.mirror();

            // Decode again to check if it is a mirrored matrix
            DecoderResult result = decodeBlocks(parser, hints);
            // Marks the result so callers can tell the code was read mirrored.
            result.setOther(new MirrorFlag(true));
            return result;

        } catch (FormatException | ChecksumException e) {
            // Throw the exception from the original reading
            if (fe != null) {
                throw fe;
            }
            throw ce;
        }
    }

    /**
     * Output length is the sum of each block's data codewords. Blocks are corrected one at a time
     * and their data parts are joined in block order.
     */
    public final DecoderResult decodeBlocks(com.google.zxing.qrcode.decoder.BitMatrixParser parser, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {

        // Read version
        Version version = parser.readVersion();

        // Read the error correction level and split the codewords into data blocks
        ErrorCorrectionLevel ecLevel = parser.readFormatInformation().getErrorCorrectionLevel();
        CodeDataBlock[] dataBlocks = CodeDataBlock.getDataBlocks(parser.readCodewords(), version, ecLevel);

        // Count total number of data bytes
        int totalBytes = 0;
        for (CodeDataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;

        // Error-correct and copy data blocks together into a stream of bytes
        for (CodeDataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // correctErrors changes codewordBytes in place, so the copy below reads the corrected
            // data.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }

        // Decode the contents of that stream of bytes
        return DecodedBitStreamParser.decode(resultBytes, version, ecLevel, hints);
    }
}
