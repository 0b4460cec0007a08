/*
 * Wraps a SavedStateImpl registry and passes key-based calls for saved-state providers and
 * restored bundles straight through. runOnNextRecreation also collects class names into a single
 * Recreator, which is created on first use and kept in pendingRecreator.
 */
package unnamed

import android.os.Bundle

class SavedStateRegistryFacade(
    private val registry: SavedStateImpl
) {
    /**
     * Created lazily and then reused, so every class passed to runOnNextRecreation is added to the
     * same Recreator.
     */
    private var pendingRecreator: RestoreObserver.Recreator? = null

    @DeprecatedAnnotation2
    fun consumeRestoredStateForKey(key: String): Bundle? {
        return registry.consumeRestoredStateForKey(key)
    }

    fun getSavedStateProvider(key: String): StateSaver? {
        return registry.getSavedStateProvider(key)
    }

    @get:DeprecatedAnnotation2
    val isRestored: Boolean
        get() = registry.isRestored

    @DeprecatedAnnotation2
    fun registerSavedStateProvider(key: String, provider: StateSaver) {
        registry.registerSavedStateProvider(key, provider)
    }

    @DeprecatedAnnotation2
    fun runOnNextRecreation(clazz: Class<out OnRecreatedListener>) {
        // The saving-state check comes before the Recreator is created or any class is added.
        if (!registry.isAllowingSavingState) {
            Preconditions4.failIllegalState(
                "Can not perform this action after onSaveInstanceState"
            )
        }
        if (pendingRecreator == null) {
            pendingRecreator = RestoreObserver.Recreator(this)
        }
        try {
            // Only checks that a no-argument constructor exists, because the class is later
            // recreated from its name; the constructor found is discarded.
            clazz.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " +
                        clazz.simpleName +
                        " must have default constructor in order to be " +
                        "automatically recreated",
                e
            )
        }
        // The class's name is stored, not the Class object.
        pendingRecreator?.add(clazz.name)
    }

    @DeprecatedAnnotation2
    fun unregisterSavedStateProvider(key: String) {
        registry.unregisterSavedStateProvider(key)
    }

    /**
     * A class which would like to receive a call when the state is restored should implement
     * this interface and pass its class to [runOnNextRecreation].
     */
    interface OnRecreatedListener {

        /**
         * @param owner the owner whose registry is being restored
         */
        fun onRecreated(owner: SavedStateOwner)
    }

    /**
     * A functional interface, so a provider can be a lambda returning the Bundle to save under its
     * key.
     */
    fun interface StateSaver {
        fun saveState(): Bundle
    }
}
