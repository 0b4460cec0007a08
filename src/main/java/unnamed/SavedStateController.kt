/*
 * Thin front for SavedStateImpl. createFor builds the impl with a callback built around a new
 * RestoreObserver for the owner, registry exposes a StateRegistry over the same impl, and the
 * attach, restore and save calls are forwarded to it.
 */
package unnamed

import android.os.Bundle

class SavedStateController(private val impl: SavedStateImpl) {
    companion object {
        @JvmStatic
        fun createFor(owner: StateRegistryOwner): SavedStateController {
            val impl: SavedStateImpl = SavedStateImpl(owner) { observeLifecycle(owner) }
            return SavedStateController(impl)
        }

        private fun observeLifecycle(owner: StateRegistryOwner) {
            owner.lifecycle.b(RestoreObserver(owner))
        }
    }

    val registry: StateRegistry = StateRegistry(impl)

    @DeprecatedAnnotation2
    fun performAttach() = impl.performAttach()

    @DeprecatedAnnotation2
    fun performRestore(savedState: Bundle?) = impl.performRestore(savedState)

    @DeprecatedAnnotation2
    fun performSave(outBundle: Bundle) = impl.performSave(outBundle)
}
