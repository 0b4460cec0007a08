/*
 * Forwards activity lifecycle events to an EventLogManager: each created AppCompatActivity gets an
 * ActivityLifecycleObserver, and saved-state events go straight to the manager.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

internal class ActivityEventLogger : Application.ActivityLifecycleCallbacks {
  private lateinit var mEventLogManger: EventLogManager

  fun register(app: Application, eventLogManager: EventLogManager ) {
    // The manager is assigned before registering because callbacks read this lateinit field.
    this.mEventLogManger = eventLogManager
    app.registerActivityLifecycleCallbacks(this)
  }

  /**
   * Activities that are not AppCompatActivity get no observer.
   */
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    (activity as? AppCompatActivity)?.lifecycle?.addObserver(ActivityLifecycleObserver(mEventLogManger, activity, savedInstanceState))
  }

  override fun onActivityStarted(activity: Activity) {}

  override fun onActivityResumed(activity: Activity) {}

  override fun onActivityPaused(activity: Activity) {}

  override fun onActivityStopped(activity: Activity) {}

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    mEventLogManger.onPageSaveState(activity, outState)
  }

  override fun onActivityDestroyed(activity: Activity) {}
}
