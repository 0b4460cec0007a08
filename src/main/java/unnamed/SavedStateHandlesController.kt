/*
 * Merges the saved-state-handle bundles restored from the registry under one fixed key. It then
 * hands out each key's bundle once through consumeRestoredStateForKey. On save it writes back the
 * entries nobody consumed, plus the non-empty state of every handle in the view model. The merge
 * runs lazily on the first consume and runs again after each save.
 */
package unnamed

import android.os.Bundle

/**
 * 实现SavedStateHandle存储功能
 */
class SavedStateHandlesController(
    private val savedStateRegistry: SavedStateRegistryFacade,
    viewModelStoreOwner: ViewModelStoreOwner2,
) : SavedStateRegistryFacade.StateSaver {
    private var restored = false
    /**
     * Holds the entries not yet consumed; it is set to null once the last key is taken, so later
     * consumes return null early.
     */
    private var restoredState: Bundle? = null
    /**
     * The view model is built from the store owner only on first access; restoreState forces that
     * access.
     */
    private val viewModelHolder = lazy { androidx.lifecycle.y.e(viewModelStoreOwner) }

    /**
     * Try to recover [Bundle] associated with [key] passed to this method
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        restoreState()
        val restoredState = restoredState ?: return null
        // Only a key that is present is consumed; an absent key leaves the state untouched and
        // returns null.
        if (StateReader.contains(StateReader.wrap(restoredState), key)) {
            val result =
                StateReader.getBundleOrNull(
                    StateReader.wrap(restoredState),
                    key,
                )
            // A key stored without a bundle value yields a new empty bundle instead of null,
            // because initialState is always empty.
            val emptyArgs =
                result
                    ?: run {
                        val initialState = emptyMap<String, Any?>()
                        val pairs: Array<Pair<String, Any?>> =
                            if (initialState.isEmpty()) {
                                emptyArray()
                            } else {
                                initialState.entries.map { Pairs.of(it.key, it.value) }.toTypedArray()
                            }
                        Bundles.of(*pairs).also { StateWriter.wrap(it) }
                    }
            // Removing the key makes each bundle one-shot: a second consume for the same key
            // returns null.
            StateWriter.remove(StateWriter.wrap(restoredState), key)
            if (StateReader.isEmpty(StateReader.wrap(restoredState))) {
                this.restoredState = null
            }
            return emptyArgs
        }
        return null
    }

    fun getViewModel(): ViewModelRegistry = viewModelHolder.value

    private fun restoreState() {
        if (restored) {
            return
        }
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(
            "androidx.lifecycle.internal.SavedStateHandlesProvider",
        )
        val initialState = emptyMap<String, Any?>()
        val pairs: Array<Pair<String, Any?>> =
            if (initialState.isEmpty()) {
                emptyArray()
            } else {
                initialState.entries.map { Pairs.of(it.key, it.value) }.toTypedArray()
            }
        val newState = Bundles.of(*pairs)
        val writer = StateWriter.wrap(newState)
        // Entries still pending are kept and merged with the registry's entries, with the pending
        // ones put in first.
        val oldState = this.restoredState
        if (oldState != null) {
            StateWriter.putAll(writer, oldState)
        }
        if (restoredState != null) {
            StateWriter.putAll(writer, restoredState)
        }
        this.restoredState = newState
        restored = true
        // Creates the ViewModel eagerly
        getViewModel()
    }

    /**
     * Builds a new bundle on every call. Leftover restored entries go in first, then each handle's
     * own state under its key. Empty handle states are skipped, so they are never written.
     */
    override fun saveState(): Bundle {
        val initialState = emptyMap<String, Any?>()
        val pairs: Array<Pair<String, Any?>> =
            if (initialState.isEmpty()) {
                emptyArray()
            } else {
                initialState.entries.map { Pairs.of(it.key, it.value) }.toTypedArray()
            }
        val bundle = Bundles.of(*pairs)
        val writer = StateWriter.wrap(bundle)
        val restoredState = this.restoredState
        if (restoredState != null) {
            StateWriter.putAll(writer, restoredState)
        }
        getViewModel().getHandles().entries.forEach {
            val key = it.key
            val savedState = it.value.m().saveState()
            if (!StateReader.isEmpty(StateReader.wrap(savedState))) {
                StateWriter.putBundle(writer, key, savedState)
            }
        }
        // Clearing the flag makes the next consume run restoreState again, which carries the
        // leftover entries forward.
        restored = false
        return bundle
    }
}
