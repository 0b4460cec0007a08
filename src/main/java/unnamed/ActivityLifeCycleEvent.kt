/*
 * Carries one lifecycle state change. The activity is held weakly and defaults to an empty
 * reference, so an event never keeps its activity alive.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import com.aldabex.mobile.common.ActivityLifeCycleState
import java.lang.ref.WeakReference

data class ActivityLifeCycleEvent(
	val state: ActivityLifeCycleState,
	val activity: WeakReference<Activity> = WeakReference<Activity>(null),
	val saveStateInstance: Bundle? = null
)
