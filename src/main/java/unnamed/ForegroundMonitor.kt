/*
 * The first addListener call registers one AppForegroundMonitor callback on the application. Each
 * front event then calls onAppForeground on every listener added, and first-start and back events
 * do nothing.
 */
package unnamed

import android.app.Activity

/** Calls its listeners each time the app comes to the front. */
object ForegroundMonitor {
    interface Listener {
        fun onAppForeground()
    }

    private val listeners = mutableListOf<Listener>()
    private var registered = false

    @JvmStatic
    fun addListener(listener: Listener) {
        listeners.add(listener)
        if (!registered) {
            registered = true
            AppForegroundMonitor().register(AppContext.getApplication(), object : AppForegroundMonitor.ForegroundListener {
                override fun onFirstStart() {}

                override fun onFront(activity: Activity) {
                    // Loops over a copy, so a listener added during a callback is first called on
                    // the next front event.
                    listeners.toList().forEach { it.onAppForeground() }
                }

                override fun onBack() {}
            })
        }
    }
}
