/*
 * Keeps a key-value map of saved state and turns it into a Bundle when the savedStateProvider is
 * asked to save. Values can also be exposed as flows; set updates the map and any flow for that
 * key, and saving first copies mutable-flow values and registered providers' output back into the
 * map. Provider keys appear in keys() before their state reaches the map.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SavedStateStore(initialState: Map<String, Any?> = emptyMap()) {

    val state = initialState.toMutableMap()

    private val providers = mutableMapOf<String, SavedStateRegistryFacade.StateSaver>()

    private val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()
    val mutableFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val savedStateProvider = SavedStateRegistryFacade.StateSaver { saveState() }

    @Suppress("UNCHECKED_CAST")
    private fun saveState(): Bundle {
        // Mutable flows may be written directly, so their current values are copied into the map
        // before the Bundle is built.
        mutableFlows.toList().forEach { (k, v) ->
            set(k, v.value)
        }
        providers.toList().forEach { (k, v) ->
            set(k, v.saveState())
        }
        return bundleOf(*state.map { it.toPair() }.toTypedArray()).apply(::encodeStrings)
    }

    @PublishedApi
    internal fun registerProvider(key: String, provider: SavedStateRegistryFacade.StateSaver) {
        providers[key] = provider
    }

    @PublishedApi
    internal fun unregisterProvider(key: String) {
        providers.remove(key)
    }

    @PublishedApi
    internal fun contains(key: String): Boolean {
        return key in state
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T> get(key: String): T? {
        return try {
            // A non-null mutable flow value wins, else the map entry is read; a ClassCastException
            // drops the key and its flows and yields null.
            return mutableFlows[key]?.value as? T ?: state[key] as T?
        } catch (e: ClassCastException) {
            remove<T>(key)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T> getMutableFlow(key: String, initialValue: T): MutableStateFlow<T> {
        // initialValue is stored only when the key is absent, so an existing entry, even null,
        // wins; later calls return the same flow whatever initialValue is.
        return mutableFlows.getOrPut(key) {
            if (!state.contains(key)) {
                state[key] = initialValue
            }
            MutableStateFlow(state[key])
        } as MutableStateFlow<T>
    }

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T> getStateFlow(key: String, initialValue: T): StateFlow<T> {
        return stateFlows.getOrPut(key) {
            if (!state.contains(key)) {
                state[key] = initialValue
            }
            // This read-only flow follows the map only through set; after remove a later call
            // creates a fresh flow.
            MutableStateFlow(state[key])
        }.asStateFlow() as StateFlow<T>
    }

    @PublishedApi
    internal fun keys(): Set<String> {
        return state.keys + providers.keys
    }

    @PublishedApi
    internal fun <T> remove(key: String): T? {
        // Only the map and flows are cleared; a registered provider stays and writes the key back
        // on the next save.
        val removed = state.remove(key)
        stateFlows.remove(key)
        mutableFlows.remove(key)
        return removed as T?
    }

    fun savedStateProvider(): SavedStateRegistryFacade.StateSaver = savedStateProvider

    @PublishedApi
    internal fun <T> set(key: String, value: T) {
        state[key] = value
        stateFlows[key]?.value = value
        mutableFlows[key]?.value = value
    }
}
