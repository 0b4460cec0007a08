/*
 * Declares how text is turned into a BarcodeMatrix of a chosen ZXing format and size, optionally
 * with encode hints; failures raise WriterException.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

public interface BarcodeEncoder {
    BarcodeMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height) throws WriterException;

    BarcodeMatrix encodeWithHints(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
