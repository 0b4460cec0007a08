package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.List;
import java.util.Map;

/**
 * Decodes QR codes either from a pure, unrotated image or through a detector that locates the code
 * first.
 */
public class QrCodeReader implements Decoder2 {

    public static final ItemHandler[] NO_POINTS = new ItemHandler[0];

    public final QrDecoder decoder = new QrDecoder();

    /** Locates and decodes a QR code in an image. */
    @Override
    public Result3 decode(rn1 image)
            throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result3 decode(rn1 image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        ru4 decoderResult;
        ItemHandler[] points;
        // Only the key's presence matters; its value is never read. The pure path reports no
        // result points.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            mq1 bits = sampleGrid(image.b());
            decoderResult = decoder.decodeMatrixWithHints(bits, hints);
            points = NO_POINTS;
        } else {
            ed5 detectorResult = new dd5(image.b()).f(hints);
            decoderResult = decoder.decodeMatrixWithHints(detectorResult.a(), hints);
            points = detectorResult.b();
        }

        // Hand the points to the mirror metadata when the result carries it.
        if (decoderResult.f() instanceof MirrorFlag) {
            ((MirrorFlag) decoderResult.f()).setPoints(points);
        }

        Result3 result = new Result3(
                decoderResult.j(), decoderResult.g(), points, BarcodeFormat.QR_CODE);
        // Each metadata entry is added only when the decoder produced a value for it.
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence and parity go in together, and only when the decoder flags structured append.
        if (decoderResult.k()) {
            result.putMetadata(
                    ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.i());
            result.putMetadata(
                    ResultMetadataType.STRUCTURED_APPEND_PARITY,
                    decoderResult.h());
        }
        return result;
    }

    /** This implementation does nothing. */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image which contains
     * only an unrotated, unskewed, image of a code, with some white border around it.
     */
    private static mq1 sampleGrid(mq1 image) throws NotFoundException {

        int[] leftTopBlack = image.k();
        int[] rightBottomBlack = image.f();
        // No black pixel was found, so the image holds no code.
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float moduleSize = moduleSize(leftTopBlack, image);

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];

        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }

        if (bottom - top != right - left) {
            // Special case, where bottom-right module wasn't black so we found something else in the
            // last row
            // Assume it's a square, so use height as the width
            right = left + (bottom - top);
            if (right >= image.l()) {
                // Abort if that would not fit in the image
                throw NotFoundException.getNotFoundInstance();
            }
        }

        // Example: a region 84 px wide with a module size of 4.0 gives 21 modules. Rounding
        // absorbs small measurement error.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            // Only possibly decode square regions
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module. Just in case the image is a
        // little off, this will help recover.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // But careful that this does not sample off the edge
        // "right" is the farthest-right valid pixel location -- right+1 is not necessarily
        // This is positive by how much the inner x loop below would be too large
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }
        // See logic above
        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                // Neither way fits; abort
                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        // Now just read off the bits
        mq1 bits = new mq1(matrixWidth, matrixHeight);
        // Each sample point is the truncated pixel offset of a module from the nudged top-left
        // corner.
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (image.e(left + (int) (x * moduleSize), iOffset)) {
                    bits.p(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Estimates the module size by walking diagonally from the top-left black pixel
     * across five color changes and dividing the distance by 7.
     */
    public static float moduleSize(int[] leftTopBlack, mq1 image) throws NotFoundException {
        // The diagonal from the top-left black pixel crosses the finder pattern's 1:1:3:1:1 runs.
        // The fifth color change therefore lands 7 modules in. Example: 21 px walked gives 3.0.
        int height = image.h();
        int width = image.l();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != image.e(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // The walk reached the image edge before the fifth change, so no module size can be
        // measured.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - leftTopBlack[0]) / 7.0f;
    }

    public final QrDecoder getDecoder() {
        return decoder;
    }
}
