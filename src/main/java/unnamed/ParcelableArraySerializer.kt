/*
 * Serializes Parcelable arrays only through the platform encoder and decoder. Decoding passes the
 * decoder's raw value through decodeValue, then decodeArray builds the array for the decoder's
 * element type. Encoding writes through valueWriter. Any other encoder or decoder throws.
 */
package unnamed

import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ParcelableArraySerializer: KSerializer<Array<Parcelable>> {
  /**
   * A class descriptor with only a serial name and no elements, which is also used in the error
   * messages.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Array<android.os.Parcelable>")

  override fun deserialize(decoder: Decoder): Array<Parcelable> {
    if (decoder is PlatformDecoder) {
      val value = decodeValue(decoder.value())
      return decodeArray(value, decoder.elementType(), Parcelable::class)
    }
    throw unsupportedDecoderError(descriptor.serialName, decoder)
  }

  override fun serialize(encoder: Encoder, value: Array<Parcelable>) {
    if (encoder is PlatformEncoder) {
      encodeValue(valueWriter(encoder.value()), encoder.elementType(), value)
      return
    }
    throw unsupportedEncoderError(descriptor.serialName, encoder)
  }
}
