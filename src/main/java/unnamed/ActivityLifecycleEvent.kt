package unnamed

import com.aldabex.mobile.common.ActivityLifeCycleState

/** The last activity life-cycle event that AppForegroundTracker saw. */
data class ActivityLifecycleEvent(val state: ActivityLifeCycleState)
