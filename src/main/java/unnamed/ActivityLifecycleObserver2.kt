/*
 * Registers itself on the activity's lifecycle when constructed. On ON_CREATE it schedules
 * UserTraceHub.wakeUpConsumer on the main looper 500 ms later, then runs ActivityHelper2 setup for
 * the same activity.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.fd.lib.eventcenter.v1.UserTraceHub
import com.brimeto.android.ui.MainActivity

class ActivityLifecycleObserver2(val activity: MainActivity) : ActivityObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    companion object {
        private fun flushTrace() {
            UserTraceHub.wakeUpConsumer()
        }
    }

    val handler: Handler = Handler(Looper.getMainLooper())

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        handler.postDelayed({ flushTrace() }, 500L)
        ActivityHelper2.setup(activity)
    }
}
