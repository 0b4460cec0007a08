/*
 * Base for data observers tied to a LifecycleHolder passed at construction.
 */
package unnamed

abstract class LifecycleBoundData<DATA>(
    val lifecycleOwner: LifecycleHolder
) : DataObserver<DATA>()
