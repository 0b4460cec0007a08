package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Tells its listeners when the app goes to the background and comes back (the process lifecycle's stop and start). */
class AppStateMonitor private constructor() : DefaultLifecycleObserver {

    interface OnAppStateChangeListener {
        fun onAppBackGround()

        fun onAppForeground()
    }

    private val listeners = mutableListOf<OnAppStateChangeListener>()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Called on the main thread, as the process lifecycle requires. */
    fun addListener(listener: OnAppStateChangeListener) {
        listeners.add(listener)
    }

    override fun onStart(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onAppForeground() }
    }

    override fun onStop(owner: LifecycleOwner) {
        listeners.toList().forEach { it.onAppBackGround() }
    }

    companion object {
        @JvmStatic
        val instance: AppStateMonitor by lazy { AppStateMonitor() }
    }
}
