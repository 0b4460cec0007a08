/*
 * Reads window size and insets from WindowManager's current and maximum metrics, which exist only
 * from API 30 (Build.VERSION_CODES.R). getWindowMetrics pairs the current bounds with insets
 * wrapped by WindowInsetsWrapper, and the other methods each return one piece.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import java.util.Objects

@MinApi(Build.VERSION_CODES.R)
object WindowMetricsHelper {

    fun getWindowMetrics(context: Context): WindowMetricsData {
        val windowManager = context.getSystemService(WindowManager::class.java)
        // Queries currentWindowMetrics twice, once for bounds and once for insets. requireNonNull
        // throws NullPointerException if the bounds are null.
        val windowBounds = Objects.requireNonNull(windowManager.currentWindowMetrics.bounds)
        val insets = WindowInsetsWrapper.wrap(windowManager.currentWindowMetrics.windowInsets)
        return WindowMetricsData(windowBounds, insets)
    }

    fun getWindowBounds(context: Context): Rect {
        val windowManager = context.getSystemService(WindowManager::class.java)
        return windowManager.currentWindowMetrics.bounds  // Necessary API 30
    }

    @ApiMarker
    fun getWindowInsets2(context: Context): WindowInsetsWrapper {
        val windowManager = context.getSystemService(WindowManager::class.java)
        return WindowInsetsWrapper.wrap(windowManager.currentWindowMetrics.windowInsets)  // Necessary API 30
    }

    fun getMaximumWindowBounds(context: Context): Rect {
        val windowManager = context.getSystemService(WindowManager::class.java)
        // Maximum metrics give the largest bounds the window could take, not its present size.
        return windowManager.maximumWindowMetrics.bounds  // Necessary API 30
    }
}
