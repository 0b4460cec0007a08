/*
 * Backs a delegated property with a SavedStateHandle entry. The value is restored lazily from a
 * Bundle under a computed key and serialized back whenever the registry asks for state. getValue
 * and setValue both register this object as the key's state provider on first use, so the
 * in-memory value is what gets saved.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.savedState
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

/**
 * A property delegate that saves values into a [Bundle] under a [String] key. The value will be
 * initialized to `init` if none is defined.
 */
internal class SavedStateProperty<T>(
    val savedStateHandle: SavedStateHandle,
    val serializer: KSerializer<T>,
    val key: String?,
    val configuration: SerializerConfig,
    val init: () -> T
) : ReadWriteProperty<Any?, T>, SavedStateRegistry.SavedStateProvider {

    /**
     * The value kept in this property.
     */
    var value: Any? = Uninitialized

    /**
     * Only the first read resolves the key, registers, and restores; later reads return the cached
     * value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == Uninitialized) {
            val qualifiedKey = resolveKey(thisRef, property)
            savedStateHandle.setSavedStateProvider(qualifiedKey, this)
            value = restoreValue(qualifiedKey)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    /**
     * This method provides the ability for this property to be overwritten.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // A write before any read still registers the provider but skips restoring, so any saved
        // value is replaced rather than loaded.
        if (value == Uninitialized) {
            val qualifiedKey = resolveKey(thisRef, property)
            savedStateHandle.setSavedStateProvider(qualifiedKey, this)
        }
        value = newValue
    }

    fun resolveKey(thisRef: Any?, property: KProperty<*>): String {
        // An explicit key wins; otherwise it is the canonicalName of thisRef's class, a dot, and
        // the property name, or just the name when thisRef is null.
        return key ?: run {
            buildString {
                if (thisRef != null) {
                    append(thisRef::class.canonicalName)
                    append('.')
                }
                append(property.name)
            }
        }
    }

    fun restoreValue(qualifiedKey: String): T {
        // No Bundle under the key means nothing was saved, so init supplies the starting value.
        val stateForClass = savedStateHandle.get<Bundle>(qualifiedKey) ?: return init()

        return decodeFromSavedStateNullableWith(serializer, stateForClass, configuration)
    }

    override fun saveState(): Bundle {
        return when (value) {
            // A property never read or written saves an empty bundle.
            Uninitialized -> savedState()
            else -> @Suppress("UNCHECKED_CAST") encodeToSavedStateWith(serializer, value as T, configuration)
        }
    }

    /**
     * Sentinel that marks the value as not yet loaded, which keeps that state apart from a real
     * null value.
     */
    object Uninitialized
}
