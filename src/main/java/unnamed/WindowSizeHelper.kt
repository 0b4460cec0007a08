/*
 * Answers window and device-shape queries. Each query exists as an Activity or Context extension
 * and as a plain function that takes the context as an argument. The plain forms simply delegate
 * to the extensions.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics

object WindowSizeHelper {
    /**
     * Window のサイズを取得します。
     */
    fun Activity.getWindowSize(): Pair<Int, Int> = when {
        // From API 30 the current window's bounds are used. Older versions report the whole
        // display's real size, which can differ from the window in multi-window mode.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> windowManager.currentWindowMetrics.bounds.run {
            Pair(width(), height())
        }

        else -> DisplayMetrics().let {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(it)
            Pair(it.widthPixels, it.heightPixels)
        }
    }

    /**
     * デバイスの向きを判定します。
     */
    fun Context.isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * デバイス種別を判定します。
     */
    fun Context.isTablet(): Boolean {
        // A smallest width of 600 dp or more counts as a tablet, so a 411 dp phone is not one in
        // either orientation.
        return resources.configuration.smallestScreenWidthDp >= 600
    }

    /** The forms callers use with the context as an argument. */
    @JvmName("getWindowSizeOf")
    fun getWindowSize(activity: Activity): Pair<Int, Int> = activity.getWindowSize()

    /**
     * The distinct JVM names keep these from clashing with the extension forms, which compile to
     * the same parameter signature.
     */
    @JvmName("isLandscapeOf")
    fun isLandscape(context: Context): Boolean = context.isLandscape()

    @JvmName("isTabletOf")
    fun isTablet(context: Context): Boolean = context.isTablet()
}
