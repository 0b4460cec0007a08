/*
 * Builds the default serializers module by adding contextual Bundle and MutableStateFlow
 * serializers to CoreSerializers.module. It also builds a SavedStateConfiguration by copying an
 * existing one and applying the caller's builder changes.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus

val defaultSerializersModule: SerializersModule = SerializersModule {
    contextual(Bundle::class, BundleSerializer)
    contextual(MutableStateFlow::class, ::mutableStateFlowSerializer)
} + CoreSerializers.module

/**
 * The MutableStateFlow serializer is built from the first type-argument serializer in the list.
 */
private fun mutableStateFlowSerializer(list: List<KSerializer<*>>): KSerializer<*> =
    MutableStateFlowSerializer(list.first())

@JvmOverloads
fun buildSavedStateConfiguration(
    from: SavedStateConfiguration = SavedStateConfiguration.DEFAULT,
    builderAction: SavedStateConfiguration.Builder.() -> Unit,
): SavedStateConfiguration {
    val builder = SavedStateConfiguration.Builder(from)
    builder.builderAction()
    return builder.build()
}
