/*
 * Supplies a decoder with nothing to read: every structure it decodes reports DECODE_DONE at once,
 * so no element is ever visited, and its serializers module is empty.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

internal object EmptyDecoder : AbstractDecoder() {

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return CompositeDecoder.DECODE_DONE
    }

    override val serializersModule: SerializersModule
        get() = emptyModule

    private val emptyModule = EmptySerializersModule()
}
