/*
 * Base KSerializer for java.io.Serializable types that works only with byte-stream encoders and
 * decoders. Decoding reads the source's bytes and passes them to decodeValue; encoding passes the
 * sink to encodeValue, and both use the stream's format. Any other encoder or decoder goes to
 * RangeValidator.fail with a not-supported message.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.Serializable

public abstract class SerializableSerializer<T : Serializable> : KSerializer<T> {

    /**
     * Fixed descriptor named java.io.Serializable, shared by every subclass whatever T is.
     */
    final override val descriptor: SerialDescriptor = buildClassSerialDescriptor("java.io.Serializable")

    final override fun deserialize(decoder: Decoder): T {
        return if (decoder is ByteStreamDecoder) {
            val value = decodeValue(
                decoder.source.readBytes(),
                decoder.format,
                Serializable::class
            )
            // Unchecked cast: because of erasure, a value of the wrong Serializable type fails
            // only where the caller uses it as T.
            value as T
        } else {
            RangeValidator.fail(
                SerializationMessages.decoderNotSupported(descriptor.serialName, decoder)
            ) as T
        }
    }

    final override fun serialize(encoder: Encoder, value: T) {
        if (encoder is ByteStreamEncoder) {
            encodeValue(
                encoder.sink.asSink(),
                encoder.format,
                value
            )
        } else {
            RangeValidator.fail(
                SerializationMessages.encoderNotSupported(descriptor.serialName, encoder)
            )
        }
    }
}
