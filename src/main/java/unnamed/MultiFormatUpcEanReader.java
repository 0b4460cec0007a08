package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Tries several EAN/UPC row decoders on one row and returns the first result.
 */
public final class MultiFormatUpcEanReader extends OneDReader2 {

  public final RowDecoder[] decoders;

  public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> possibleFormats =
        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<RowDecoder> readers = new ArrayList<RowDecoder>();
    if (possibleFormats != null) {
      // The EAN-13 decoder also reads UPC-A codes, so a separate UPC-A decoder is added only when
      // EAN-13 is not requested.
      if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
        readers.add(new Ean13Decoder());
      } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
        readers.add(new UpcADecoder());
      }
      if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
        readers.add(new Ean8Decoder());
      }
      if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
        readers.add(new UpcEReader());
      }
    }
    // Without hints, or with no EAN/UPC format among them, the default set is EAN-13, EAN-8 and
    // UPC-E. UPC-A still comes out through the EAN-13 conversion below.
    if (readers.isEmpty()) {
      readers.add(new Ean13Decoder());
      readers.add(new Ean8Decoder());
      readers.add(new UpcEReader());
    }
    decoders = readers.toArray(new RowDecoder[readers.size()]);
  }

  @Override
  public Result3 decodeRow(int rowNumber,
                           BinaryImage row,
                           Map<DecodeHintType,?> hints)
      throws NotFoundException {

    // Compute this location once and reuse it on multiple implementations
    int[] startGuardPattern = RowDecoder.findStartGuardPattern(row);
    // Decoders run in list order and the first success wins. A ReaderException just moves on to
    // the next decoder.
    for (RowDecoder decoder : decoders) {
      try {
        Result3 result = decoder.decodeRowWithGuard(rowNumber, row, startGuardPattern, hints);
        // Special case: a 12-digit code encoded in UPC-A is identical to a "0"
        // followed by those 12 digits encoded as EAN-13. Each will recognize such a code,
        // UPC-A as a 12-digit string and EAN-13 as a 13-digit string starting with "0".
        // Individually these are correct and their readers will both read such a code
        // and correctly call it EAN-13, or UPC-A, respectively.
        //
        // In this case, if we've been looking for both types, we'd like to call it
        // a UPC-A code. But for efficiency we only run the EAN-13 decoder to also read
        // UPC-A. So we special case it here, and convert an EAN-13 result to a UPC-A
        // result if appropriate.
        //
        // But, don't return UPC-A if UPC-A was not a requested format!
        boolean ean13MayBeUPCA =
            result.getBarcodeFormat() == BarcodeFormat.EAN_13 &&
                result.getText().charAt(0) == '0';
        Collection<BarcodeFormat> possibleFormats =
            hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

        if (ean13MayBeUPCA && canReturnUPCA) {
          // Drops the leading zero. For example, EAN-13 "0123456789012" becomes UPC-A
          // "123456789012", with the same raw bytes, points and metadata.
          Result3 resultUPCA = new Result3(result.getText().substring(1),
              result.getRawBytes(),
              result.getResultPoints(),
              BarcodeFormat.UPC_A);
          resultUPCA.putAllMetadata(result.getResultMetadata());
          return resultUPCA;
        }
        return result;
      } catch (ReaderException re) {
        // continue
      }
    }
    // Thrown only after every decoder has failed on this row.
    throw NotFoundException.getNotFoundInstance();
  }

  @Override
  public void reset() {
    for (RowDecoder decoder : decoders) {
      decoder.reset();
    }
  }

}
