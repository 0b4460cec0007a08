/*
 * kotlinx.serialization serializer that moves an IBinder only through Parcel-backed formats. It
 * wraps the parcel held by a ParcelEncoder or ParcelDecoder and writes or reads the binder under
 * the current tag. Any other encoder or decoder fails through RangeValidator.fail, with a message
 * naming the serial name and the format object.
 */
package unnamed

import android.os.IBinder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object IBinderSerializer : KSerializer<IBinder> {

    /**
     * Declares no elements; its serial name is used here only in the failure messages.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.os.IBinder")

    override fun deserialize(decoder: Decoder): IBinder {
        if (decoder is ParcelDecoder) {
            val input = ParcelReader.wrap(decoder.parcel())
            return ParcelReader.readBinder(input, decoder.tag())
        } else {
            // This call must never return, because no other value is returned on this branch.
            RangeValidator.fail(SerializationMessages.unsupportedDecoder(descriptor.serialName, decoder))
        }
    }

    override fun serialize(encoder: Encoder, value: IBinder) {
        if (encoder is ParcelEncoder) {
            val output = ParcelWriter.wrap(encoder.parcel())
            ParcelWriter.writeBinder(output, encoder.tag(), value)
        } else {
            RangeValidator.fail(SerializationMessages.unsupportedEncoder(descriptor.serialName, encoder))
        }
    }
}
