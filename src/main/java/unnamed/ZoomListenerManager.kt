package unnamed

import com.otaliastudios.zoom.a

class ZoomListenerManager(private val engine: a) {

    /**
     * Holds no duplicates, and dispatch follows registration order.
     */
    private val listeners = mutableListOf<a.c>()

    fun addListener(listener: a.c) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: a.c) {
        listeners.remove(listener)
    }

    /**
     * Passes the engine to every registered listener.
     */
    fun dispatchEngineReady() {
        // A listener must not add or remove listeners while dispatch is running, because this list
        // is being iterated.
        for (listener in listeners) {
            listener.b(engine)
        }
    }

    /**
     * Passes the engine and its current state to every registered listener.
     */
    fun dispatchZoomChanged() {
        for (listener in listeners) {
            listener.a(engine, engine.c0())
        }
    }

}
