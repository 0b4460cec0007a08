/*
 * Abstract decoder step whose decodeInformation rejects any information field that is not exactly
 * 60 bits long by throwing NotFoundException. Otherwise it writes a compressed GTIN through
 * encodeCompressedGtin, appends one more value through appendDecodedValue, and returns the
 * combined text.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class Gs1AiDecoder extends AbstractDecoder2 {

  public static final int FIRST_CHUNK_BITS = 5;
  public static final int SECOND_CHUNK_BITS = 15;

  public Gs1AiDecoder(BinaryImage information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws NotFoundException {
    // Exactly 60 bits of information are required.
    if (getInformation().getSize() != 60) {
      throw NotFoundException.getNotFoundInstance();
    }
    StringBuilder buff = new StringBuilder();
    encodeCompressedGtin(buff, FIRST_CHUNK_BITS);
    appendDecodedValue(buff, 45, 15);
    return buff.toString();
  }
}
