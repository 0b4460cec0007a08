package unnamed


import okhttp3.Dispatcher
/**
 * Implement this interface for an object that owns [Dispatcher]s
 */
interface NavigationEventDispatcherOwner {

    /**
     * Read-only here; the implementing owner supplies this Dispatcher.
     */
    val navigationEventDispatcher: Dispatcher
}
