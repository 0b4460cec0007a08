/*
 * Serializes a CharSequence only through charset buffer encoders and decoders, writing or reading
 * it as a string in their charset. Any other encoder or decoder kind is rejected through
 * throwUnsupported.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object CharSequenceSerializer : KSerializer<CharSequence> {
    /**
     * The serial name is used in the unsupported-format error messages.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.CharSequence")

    override fun deserialize(decoder: Decoder): CharSequence = when (decoder) {
        is CharsetBufferDecoder -> decoder.buffer.decodeBuffer().decodeString(decoder.charset)
        else -> throwUnsupported(unsupportedDeserializer(descriptor.serialName, decoder))
    }

    override fun serialize(encoder: Encoder, value: CharSequence) {
        when (encoder) {
            is CharsetBufferEncoder -> encoder.buffer.encodeBuffer().encodeString(encoder.charset, value)
            else -> throwUnsupported(unsupportedSerializer(descriptor.serialName, encoder))
        }
    }
}
