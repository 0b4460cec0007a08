/*
 * Base serializer for Parcelable types that works only with CborDecoder and CborEncoder, handing
 * the raw source or target and the current key to ParcelableReader or ParcelableWriter.
 */
package unnamed

import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [Parcelable] values, supported only by [CborDecoder] and [CborEncoder].
 */
abstract class ParcelableSerializer<T : Parcelable> : KSerializer<T> {
    /**
     * Every subclass shares this one serial name, which also appears in the unsupported-format
     * messages.
     */
    final override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("android.os.Parcelable")

    @Suppress("UNCHECKED_CAST")
    final override fun deserialize(decoder: Decoder): T {
        // The cast to T is unchecked here; any other decoder type goes to fail.
        return if (decoder is CborDecoder) {
            ParcelableReader(decoder.source).readParcelable(decoder.key, Parcelable::class) as T
        } else {
            fail(
                unsupportedDecoderMessage(descriptor.serialName, decoder)
            )
        }
    }


    final override fun serialize(encoder: Encoder, value: T) {
        // Any other encoder type goes to fail.
        if (encoder is CborEncoder) {
            ParcelableWriter(encoder.target).writeParcelable(encoder.key, value)
        } else {
            fail(
                unsupportedEncoderMessage(descriptor.serialName, encoder)
            )
        }
    }


}
