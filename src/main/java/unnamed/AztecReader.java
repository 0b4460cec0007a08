/*
 * Decodes an Aztec code from an image's black matrix and tries detection twice: first with the
 * detector flag false, then with it true if the first pass yields no decoded data. The corner
 * points it finds go to any point callback in the hints. The decoded text, raw bytes, bit count
 * and points become a Result3 stamped with the current time, with byte segments and
 * error-correction level added as metadata when present.
 */
package unnamed;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Decoder2 {
    
    @Override
    public Result3 decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Null hints mean no point callback is notified.
        return decode(image, null);
    }
    
    @Override
    public Result3 decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        // At most one of these is set, because the first throw ends the try block.
        FormatException fex = null;
        NotFoundException nfex = null;
        
        AztecDetectorResult detectorResult = null;
        DetectedPoint[] points = null;
        DecoderResult decoderResult = null;
        try {
            detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            nfex = e;
        } catch (FormatException e) {
            fex = e;
        }
        
        // Second attempt; if it fails too, the first failure is reported
        if (decoderResult == null) {
            try {
                detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                if (nfex != null) {
                    throw nfex;
                }
                if (fex != null) { 
                    throw fex;
                }
                throw e;
            }
        }
        
        if (hints != null) {
            ResultCallback2 rpcb = (ResultCallback2) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // Each detected point is passed to the callback in array order.
                for (DetectedPoint point : points) {
                    rpcb.onResult(point);
                }
            }
        }
        
        Result3 result = new Result3(decoderResult.getText(),
                                         decoderResult.getRawBytes(),
                                         decoderResult.getNumBits(),
                                         points,
                                         BarcodeFormat.AZTEC,
                                         System.currentTimeMillis());
        
        // Metadata keys are added only for values the decoder supplied; a null list or level
        // leaves them absent.
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
    
    /**
     * No state carries over between calls, because each decode builds its own detector and
     * decoder.
     */
    @Override
    public void reset() {
        // do nothing
    }
    
}
