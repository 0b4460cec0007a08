/*
 * Tracks whether the app is in the foreground and the latest activity lifecycle event, each in its
 * own state holder, and publishes them together as a pair in flow. The init block combines both
 * holders and, on the app coroutine scope, writes every new pair into flow, so readers of flow see
 * whichever holder changed last. registerCallbacks attaches component and activity lifecycle
 * callbacks to the Application and reports whether that succeeded.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.aldabex.mobile.common.ActivityLifeCycleState
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

object AppForegroundTracker : FlowSource<Pair<ForegroundState, ActivityLifecycleEvent>> {
    /**
     * Lazy, so the starting pair is built from both holders' current values only on first access.
     */
    override val flow: MutableStateFlow<Pair<ForegroundState, ActivityLifecycleEvent>> by lazy {
        MutableStateFlow(Pair(foregroundState.value, activityState.value))
    }

    @JvmStatic
    val foregroundState = MutableStateFlow2(ForegroundState.ON_FOREGROUND)

    @JvmStatic
    val activityState = MutableStateFlow2(ActivityLifecycleEvent(ActivityLifeCycleState.ON_DESTROYED))

    init {
        // Keeps flow in sync with the latest foreground and activity states
        combine(foregroundState.asFlow(), activityState.asFlow()) { foreground, activity ->
            flow.value = Pair(foreground, activity)
        }.launchIn(AppCoroutineScope.get())
    }

    fun currentForegroundState(): ForegroundState {
        return foregroundState.value
    }

    /**
     * Registers the lifecycle callbacks on the application; returns false if that fails.
     */
    @JvmStatic
    fun registerCallbacks(context: Context): Boolean {
        return try {
            // A context whose applicationContext is not an Application fails this cast, and the
            // catch turns that, or any registration error, into false.
            val application = context.applicationContext as Application
            application.registerComponentCallbacks(AppComponentCallbacks())
            application.registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
            true
        } catch (tFail: Throwable) {
            false
        }
    }
}
