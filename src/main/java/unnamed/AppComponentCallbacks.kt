package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.aldabex.mobile.common.ForegroundState

/** Marks the app as in the background when its UI is hidden (AppForegroundTracker). */
class AppComponentCallbacks : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            AppForegroundTracker.foregroundState.value = ForegroundState.ON_BACKGROUND
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }
}
