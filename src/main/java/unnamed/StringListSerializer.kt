/*
 * Serializes a list of character sequences only through the buffer-based encoder and decoder,
 * handing the list to their byte streams along with their context. Any other format throws the
 * error built by SerializationMessages.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringListSerializer : KSerializer<List<CharSequence>> {
    /**
     * The descriptor declares no elements; only its serial name is used, including in the
     * unsupported-format errors.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.collections.List<kotlin.CharSequence>")

    override fun serialize(encoder: Encoder, value: List<CharSequence>) {
        if (encoder is BufferEncoder) {
            encoder.dest.asOutput().encodeCharSequenceList(encoder.ctx, value)
        } else {
            throw SerializationMessages.unsupportedEncoder(descriptor.serialName, encoder)
        }
    }

    override fun deserialize(decoder: Decoder): List<CharSequence> {
        return if (decoder is BufferDecoder) {
            decoder.src.asInput().decodeCharSequenceList(decoder.ctx)
        } else {
            throw SerializationMessages.unsupportedDecoder(descriptor.serialName, decoder)
        }
    }
}
