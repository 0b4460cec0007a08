/*
 * Holds Callback3 listeners in an ArrayList and notifies every one of them through onComplete,
 * newest first.
 */
package unnamed

/**
 * Listener 管理类
 */
class ListenerList {
    private val listeners = ArrayList<Callback3>()

    fun addListener(listener: Callback3) {
        listeners.add(listener)
    }

    /**
     * If a listener was added twice, only its first entry is removed.
     */
    fun removeListener(listener: Callback3) {
        listeners.remove(listener)
    }

    fun notifyListeners() {
        for (i in listeners.size - 1 downTo 0) {
            listeners[i].onComplete()
        }
    }
}
