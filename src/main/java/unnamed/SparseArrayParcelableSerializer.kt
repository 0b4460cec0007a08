package unnamed

import android.os.Parcelable
import android.util.SparseArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Works only with CBOR. Any other encoder or decoder throws UnsupportedOperationException naming
 * this serial name.
 */
@Suppress("UNCHECKED_CAST")
internal object SparseArrayParcelableSerializer : KSerializer<SparseArray<Parcelable>> {

    /**
     * The descriptor declares no elements. The wire shape comes from encodeSparseArray and
     * decodeSparseArray.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    /**
     * Deserializes a [SparseArray] instance from the given [Decoder].
     *
     * @param decoder The decoder from which the SparseArray is to be deserialized.
     * @return The deserialized SparseArray.
     */

    override fun deserialize(decoder: Decoder): SparseArray<Parcelable> {
        // Other formats, such as JSON, fail here.
        return when (decoder) {
            is CborDecoder -> decoder.decodeSparseArray<Parcelable>()
            else -> throw UnsupportedOperationException(SerializationMessages.decoderErrorMessage(descriptor.serialName, decoder))
        }
    }

    /**
     * Serializes a [SparseArray] instance using the given [Encoder].
     *
     * @param encoder The encoder to use for serialization.
     * @param value The SparseArray instance to be serialized.
     */

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        return when (encoder) {
            is CborEncoder -> encoder.encodeSparseArray(value)
            else -> throw UnsupportedOperationException(SerializationMessages.encoderErrorMessage(descriptor.serialName, encoder))
        }
    }
}
