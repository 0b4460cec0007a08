/*
 * Holds shared kotlinx.serialization descriptors for integer and string lists and for the
 * primitive and string array types, each built once when the object is first initialized.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.BooleanArraySerializer
import kotlinx.serialization.builtins.CharArraySerializer
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.FloatArraySerializer
import kotlinx.serialization.builtins.IntArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.LongArraySerializer
import kotlinx.serialization.builtins.serializer

internal object SerializerDescriptors {
    /**
     * OptIn marks use of the experimental serialization API; every descriptor here is created
     * eagerly with the object, not on first read.
     */
    @OptIn(ExperimentalSerializationApi::class)
     val intListDescriptor = ListSerializer(Int.serializer()).descriptor

    @OptIn(ExperimentalSerializationApi::class)
     val stringListDescriptor = ListSerializer(String.serializer()).descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val booleanArrayDescriptor = BooleanArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val charArrayDescriptor = CharArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val doubleArrayDescriptor = DoubleArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val floatArrayDescriptor = FloatArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val intArrayDescriptor = IntArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val longArrayDescriptor = LongArraySerializer().descriptor

    @OptIn(ExperimentalSerializationApi::class)
    val stringArrayDescriptor =  ArraySerializer(String.serializer()).descriptor

    /**
     * Has an empty body: calling it only forces the object to initialize, so all descriptors are
     * built at that call rather than at first use.
     */
    fun initialize() {}
}
