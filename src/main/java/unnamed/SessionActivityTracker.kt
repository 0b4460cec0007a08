package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.sessions.SessionLifecycleClient

/**
 * Singleton [Application.ActivityLifecycleCallbacks] that forwards activity resume and pause events
 * to the current [lifecycleClient]. A resume seen while no client is set is remembered and delivered
 * as soon as a client is set.
 */
object SessionActivityTracker : Application.ActivityLifecycleCallbacks {

    var lifecycleClient: SessionLifecycleClient? = null
        set(value) {
            field = value
            // A resume seen while no client was set is delivered once here. The flag is cleared
            // before k() is called.
            if (value != null && pendingSessionStart) {
                pendingSessionStart = false
                value.k()
            }
        }

    @SpanType
    var pendingSessionStart = false

    override fun onActivityResumed(activity: Activity) {
        // With no client a resume is remembered, but a pause with no client is dropped, not
        // remembered.
        if (lifecycleClient != null) {
            lifecycleClient?.k()
        } else {
            pendingSessionStart = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleClient?.h()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
