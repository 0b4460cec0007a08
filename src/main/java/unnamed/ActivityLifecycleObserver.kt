package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Reports one activity's page events to the EventLogManager, as FragmentEventLogger does for
 * fragments: created (with the saved state it was created from), entered on resume, shut down on
 * pause, destroyed. Only activities that PageTypeChecker takes for pages are reported.
 */
class ActivityLifecycleObserver(
    private val eventLogManager: EventLogManager,
    private val activity: Activity,
    private val savedInstanceState: Bundle?
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        if (PageTypeChecker.isPage(activity)) {
            eventLogManager.onPageCreate(activity as ActivityAware, savedInstanceState)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (PageTypeChecker.isLoggablePage(activity)) {
            eventLogManager.onPageEnter(activity as ActivityAware)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (PageTypeChecker.isLoggablePage(activity)) {
            eventLogManager.onPageShutdown(activity as ActivityAware)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        eventLogManager.onPageDestroy(activity)
        owner.lifecycle.removeObserver(this)
    }
}
