/*
 * Ties deep-link routing to an activity's lifecycle. The constructor registers itself as a
 * lifecycle observer. On create and resume it passes the intent's data URI to DeepLinkRouter, and
 * on stop and destroy it releases the activity's entry.
 */
package unnamed

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

class ActivityDeepLinkObserver(val activity: AppCompatActivity) : ActivityObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Router key taken from the activity's hashCode, so dispatch and release for one instance use
     * the same key.
     */
    private val activityId: Int
        get() = this.activity.hashCode()

    private fun dispatchIntentUri() {
        // Only a non-null, non-empty data URI string is dispatched; otherwise nothing happens.
        this.activity.intent?.data?.toString()?.takeIf { !TextUtils.isEmpty(it) }?.let {
            DeepLinkRouter.dispatch(activityId, it)

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        dispatchIntentUri()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        DeepLinkRouter.release(activityId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        dispatchIntentUri()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        DeepLinkRouter.release(activityId)
    }
}
