package unnamed


import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@ViewModelDsl
class ViewModelFactoryBuilder {
    /**
     * Keyed by class, so each ViewModel class holds at most one initializer.
     */
    private val initializers = mutableMapOf<ReflectClassModel<*>, ViewModelInitializer<*>>()

    /**
     * Add an `initializer` for a particular `T : ViewModel`. Adding a second
     * `initializer` for the same `clazz` is rejected.
     *
     * @param clazz The `Class` of the `ViewModel` class this `initializer`
     * is providing.
     * @param initializer The initializer lambda used to construct the
     * [ViewModel] instance.
     */
    fun <T : ViewModel> addInitializer(clazz: ReflectClassModel<T>, initializer: CreationExtras.() -> T) {
        // A duplicate class goes to the error path and is not stored, so the first initializer
        // stays.
        if (!initializers.containsKey(clazz)) {
            initializers[clazz] = ViewModelInitializer(clazz, initializer)
        } else {
            IllegalArgumentThrower.throwIllegalArgument(
                "A `initializer` with the same `clazz` has already been added: ", clazz.canonicalName(), 46
            )
        }
    }

    /**
     * Builds a [ViewModelProvider.Factory] based on the [initializers] contained in this
     * builder.
     *
     * @return A [ViewModelProvider.Factory]
     */
    fun createFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.createInitializerFactory(initializers.values)
    }


}
