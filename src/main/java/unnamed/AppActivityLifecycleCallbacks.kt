/*
 * Republishes each activity callback as an ActivityLifecycleEvent in
 * AppForegroundTracker.activityState. It also derives foregroundState from a count of started
 * activities: any start means foreground, and the count returning to zero means background.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.aldabex.mobile.common.ActivityLifeCycleState
import com.aldabex.mobile.common.ForegroundState

/** Feeds AppForegroundTracker: each activity event, and the foreground state (started activities > 0). */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Activities that have started and not yet stopped. For example, two starts and one stop leave
     * 1, so the app stays in the foreground.
     */
    private var started = 0

    private fun on(state: ActivityLifeCycleState) {
        AppForegroundTracker.activityState.value = ActivityLifecycleEvent(state)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = on(ActivityLifeCycleState.ON_CREATED)

    override fun onActivityStarted(activity: Activity) {
        started++
        AppForegroundTracker.foregroundState.value = ForegroundState.ON_FOREGROUND
        on(ActivityLifeCycleState.ON_STARTED)
    }

    override fun onActivityResumed(activity: Activity) = on(ActivityLifeCycleState.ON_RESUMED)

    override fun onActivityPaused(activity: Activity) = on(ActivityLifeCycleState.ON_PAUSED)

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a counted
        // start.
        if (started > 0) started--
        if (started == 0) AppForegroundTracker.foregroundState.value = ForegroundState.ON_BACKGROUND
        on(ActivityLifeCycleState.ON_STOPPED)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = on(ActivityLifeCycleState.ON_SAVE_INSTANCE)

    override fun onActivityDestroyed(activity: Activity) = on(ActivityLifeCycleState.ON_DESTROYED)
}
