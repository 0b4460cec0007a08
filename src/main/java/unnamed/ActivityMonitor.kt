/*
 * Times app launches and records launch stats by watching each activity's lifecycle through the
 * Application callbacks. When a start or main activity is created, or any activity once a route
 * activity has been seen, onActivityCreated sets the launch type and attaches a one-shot
 * WindowFocusListener whose first focus change calls onActivityReady. That method reports elapsed
 * time from startTime only for start activities, then updates and commits the SpeedMonitor stats.
 * startTime, started, routeSeen and launchInfo persist across activities for the life of one
 * registered instance.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.brimeto.android.util.monitor.AppMonitorInfo

class ActivityMonitor : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmStatic
        fun install(app: Application) {
            SpeedMonitor.getInstance().setPaused(false)
            app.registerActivityLifecycleCallbacks(ActivityMonitor())
        }
    }

    class PreDrawListener(private val activity: Activity, private val monitor: ActivityMonitor) :
        ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
            Log.e("monitor", "${activity.javaClass.canonicalName}:onPreDraw")
            monitor.onActivityReady(activity)
            return false
        }
    }

    class WindowFocusListener(private val activity: Activity, private val monitor: ActivityMonitor) :
        ViewTreeObserver.OnWindowFocusChangeListener {
        /**
         * Removes itself on the first focus change, gained or lost, so onActivityReady runs once
         * per listener.
         */
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            activity.window.decorView.viewTreeObserver.removeOnWindowFocusChangeListener(this)
            Log.e("monitor", "${activity.javaClass.canonicalName}:onWindowFocusChanged")
            monitor.onActivityReady(activity)
        }
    }


    /** Logs an AppCompat activity's lifecycle events, as the listeners above log theirs. */
    class LifecycleObserver(private val activity: Activity) : androidx.lifecycle.LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
            Log.e("monitor", "${activity.javaClass.canonicalName}:$event")
        }
    }

    /**
     * Reused for every report; launchType and totalTime are overwritten before each send.
     */
    private val launchInfo = AppMonitorInfo()

    /**
     * Set at construction, so the first launch is timed from install; later launches reset it in
     * onActivityCreated.
     */
    private var startTime = System.currentTimeMillis()

    private var started = false

    // set once a route entry activity has been created
    private var routeSeen = false

    private fun isStartActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return className.contains("StartActivity")
    }


    private fun isMainActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return className.contains("MainActivity")
    }

    private fun isRouteActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return className.contains("RouteActivity")
    }

    /**
     * RouteEntryActivity does not contain RouteActivity as a substring, so both names are checked;
     * all matching is by substring of the qualified class name.
     */
    private fun isRouteEntryActivity(activity: Activity): Boolean {
        val className = activity.javaClass.name
        return className.contains("RouteEntryActivity")
    }

    private fun reportStartTime() {
        if (!started) {
            started = true
        }
        // Example: startTime 1000 and now 2500 give totalTime 1500.
        launchInfo.totalTime = System.currentTimeMillis() - startTime
        Log.e("monitor", "app start time,type: ${launchInfo.launchType},time:${launchInfo.totalTime}")
        PerformanceReporter.primaryPopInfo.reportApiEvent(launchInfo)
    }

    fun onActivityReady(activity: Activity) {
        if (isStartActivity(activity)) {
            reportStartTime()
        }
        SpeedMonitor.getInstance().setPaused(false)
        // First launch time is written only while still zero or less; last launch time and the
        // route flag are refreshed on every ready activity before the commit.
        if (SpeedMonitor.getInstance().getStats().getFirstLaunchTime() <= 0) {
            SpeedMonitor.getInstance().getStats().setFirstLaunchTime(Clock2.SYSTEM.currentTimeMillis())
        }
        SpeedMonitor.getInstance().getStats().setLastLaunchTime(Clock2.SYSTEM.currentTimeMillis())
        SpeedMonitor.getInstance().getStats().setRouteLaunch(if (routeSeen) 1 else 0)
        SpeedMonitor.getInstance().commit()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityCreated")
        // routeSeen is set only after this check, so the route activity itself is not timed but
        // later ones are: a RouteEntryActivity only sets the flag, and the next activity gets the
        // focus listener.
        if (isStartActivity(activity) || isMainActivity(activity) || routeSeen) {
            Log.e("monitor", "app 启动")
            // Before any report the clock stays at construction time and the type is 0; after one,
            // the clock restarts here and the type is 1.
            if (started) {
                startTime = System.currentTimeMillis()
                launchInfo.launchType = 1
            } else {
                launchInfo.launchType = 0
            }

            with(activity.window.decorView.viewTreeObserver) {
                addOnWindowFocusChangeListener(WindowFocusListener(activity, this@ActivityMonitor))
            }
        }
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(LifecycleObserver(activity))
        }
        if (isRouteEntryActivity(activity) || isRouteActivity(activity)) {
            routeSeen = true
        }

    }

    override fun onActivityStarted(activity: Activity) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityStarted")
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.e("monitor", "${activity.javaClass.canonicalName}:onActivityDestroyed")
    }
}
