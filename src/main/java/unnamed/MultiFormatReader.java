package unnamed;


import com.google.zxing.BinaryBitmap;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.pdf417.PDF417Reader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * MultiFormatReader is a convenience class that decodes with a set of barcode readers.
 * By default it attempts to decode all barcode formats that the library supports.
 * Optionally, you
 * can provide a hints object to request different behavior, for example only decoding QR codes.
 */
public final class MultiFormatReader implements Decoder2 {

  /**
   * Passed unchanged to every reader on each decode; replaced by every setHints call, including
   * the null one made by decode().
   */
  public Map<DecodeHintType,?> hints;
  /**
   * The order is the order readers are tried in. Null until setHints first runs.
   */
  public Decoder2[] readers;

  /**
   * This version of decode passes null as a hint to the decoders. However, that makes it
   * inefficient to call repeatedly, since the readers are rebuilt on every call.
   * Use setHints() followed by decodeWithDefaults() for continuous scan applications.
   *
   * @param image The pixel data to decode
   * @return The contents of the image
   * @throws NotFoundException Any errors which occurred
   */
  @Override
  public Result3 decode(BinaryBitmap image) throws NotFoundException {
    // Clears any stored hints and rebuilds the readers on every call, so state from an earlier
    // setHints is lost.
    setHints(null);
    return decodeWithReaders(image);
  }

  /**
   * Decode an image using hints provided. Does not honor existing state.
   *
   * @param image The pixel data to decode
   * @param hints The hints to use, clearing the previous state.
   * @return The contents of the image
   * @throws NotFoundException Any errors which occurred
   */
  @Override
  public Result3 decodeWithHints(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException {
    // Replaces the stored hints and readers, so a later decodeWithDefaults keeps using these.
    setHints(hints);
    return decodeWithReaders(image);
  }

  /**
   * Decode an image using the state set up by calling setHints() previously. Unlike decode(),
   * this reuses the existing readers instead of rebuilding them.
   *
   * @param image The pixel data to decode
   * @return The contents of the image
   * @throws NotFoundException Any errors which occurred
   */
  public Result3 decodeWithDefaults(BinaryBitmap image) throws NotFoundException {
    // Readers are only built when none exist; hints set earlier are kept.
    if (readers == null) {
      setHints(null);
    }
    return decodeWithReaders(image);
  }

  /**
   * This method adds state to the MultiFormatReader. By setting the hints once, subsequent calls
   * to decodeWithDefaults(image) can reuse the same set of readers without reallocating memory.
   *
   * @param hints The set of hints to use for subsequent calls to decodeWithDefaults(image)
   */
  public void setHints(Map<DecodeHintType,?> hints) {
    this.hints = hints;

    // Only the presence of TRY_HARDER counts; its value is never read.
    boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
    // The cast checks only that the value is a Collection; element types are not checked.
    @SuppressWarnings("unchecked")
    Collection<BarcodeFormat> formats =
        hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
    Collection<Decoder2> readers = new ArrayList<>();
    if (formats != null) {
      // One OneDReader is added if any of these formats is requested, and it receives the full
      // hints.
      boolean addOneDReader =
        formats.contains(BarcodeFormat.UPC_A) ||
        formats.contains(BarcodeFormat.UPC_E) ||
        formats.contains(BarcodeFormat.EAN_13) ||
        formats.contains(BarcodeFormat.EAN_8) ||
        formats.contains(BarcodeFormat.CODABAR) ||
        formats.contains(BarcodeFormat.CODE_39) ||
        formats.contains(BarcodeFormat.CODE_93) ||
        formats.contains(BarcodeFormat.CODE_128) ||
        formats.contains(BarcodeFormat.ITF) ||
        formats.contains(BarcodeFormat.RSS_14) ||
        formats.contains(BarcodeFormat.RSS_EXPANDED);
      // Put 1D readers upfront in "normal" mode
      if (addOneDReader && !tryHarder) {
        readers.add(new OneDReader(hints));
      }
      if (formats.contains(BarcodeFormat.QR_CODE)) {
        readers.add(new QrCodeReader());
      }
      if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
        readers.add(new DataMatrixDecoder());
      }
      if (formats.contains(BarcodeFormat.AZTEC)) {
        readers.add(new AztecReader());
      }
      if (formats.contains(BarcodeFormat.PDF_417)) {
        readers.add(new PDF417Reader());
      }
      if (formats.contains(BarcodeFormat.MAXICODE)) {
        readers.add(new MaxiCodeReader());
      }
      // At end in "try harder" mode
      if (addOneDReader && tryHarder) {
        readers.add(new OneDReader(hints));
      }
    }
    // Also empty when the formats hint names no format handled above, such as an empty collection;
    // then every reader is used.
    if (readers.isEmpty()) {
      // As above, try-harder mode moves the 1D reader from first to last.
      if (!tryHarder) {
        readers.add(new OneDReader(hints));
      }
      readers.add(new QrCodeReader());
      readers.add(new DataMatrixDecoder());
      readers.add(new AztecReader());
      readers.add(new PDF417Reader());
      readers.add(new MaxiCodeReader());
      if (tryHarder) {
        readers.add(new OneDReader(hints));
      }
    }
    this.readers = readers.toArray(new Decoder2[readers.size()]);
  }

  @Override
  public void reset() {
    // Before setHints has run there are no readers, so this does nothing.
    if (readers != null) {
      for (Decoder2 reader : readers) {
        reader.reset();
      }
    }
  }

  public final Result3 decodeWithReaders(BinaryBitmap image) throws NotFoundException {
    // The field is read once, so the loop uses one array even if setHints replaces it meanwhile.
    // The hints field is still read for each reader.
    Decoder2[] readers = this.readers;
    if (readers != null) {
      for (Decoder2 reader : readers) {
        try {
          // The first reader that succeeds wins. A ReaderException moves on to the next reader;
          // other exceptions propagate.
          return reader.decodeWithHints(image, hints);
        } catch (ReaderException re) {
          // continue
        }
      }
    }

    // Reached when every reader fails, or when the readers field is null.
    throw NotFoundException.getNotFoundInstance();
  }

}
