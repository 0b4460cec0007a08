/*
 * Reads window and theme state through WindowUtils into a WindowInsetsInfo and keeps one cached
 * result for dark mode and one for light. Both init and each resolveInfo call refresh dark,
 * layoutFullscreen and lightStatusBar first.
 */
package unnamed


import com.google.android.material.internal.WindowUtils
import android.content.Context
import android.content.res.Configuration
import android.view.Window

class WindowStateTracker(val context: Context, val window: Window) {
    var lightCache: WindowInsetsInfo? = null
    var darkCache: WindowInsetsInfo? = null
    /**
     * Masks the screen-size bits of screenLayout. The value is set once at construction and
     * resolveInfo does not recompute it.
     */
    var largeScreen = (context.resources.configuration.screenLayout and 0xf) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    var layoutFullscreen: Boolean
    var lightStatusBar: Boolean
    var dark: Boolean
    fun resolveInfo(cache: Boolean = false): WindowInsetsInfo {
        dark = WindowUtils.isDarkMode(context)
        layoutFullscreen = WindowUtils.isLayoutFullscreen(context, window)
        lightStatusBar = WindowUtils.isLightStatusBar(window)
        // When cache is true, the stored info for the current mode is returned as it is, so later
        // size or keyboard changes are not reflected.
        if (cache && dark){
            darkCache?.let{
                return it
            }
        }
        if (cache && !dark) {
            lightCache?.let {
                return it
            }
        }

        val statusBarHeight = WindowUtils.getStatusBarHeight(context, window)
        val width = WindowUtils.getWidth(window)
        // A bottom equal to the window width is stored as 0, so width 1080 with bottom 1080 gives
        // 0.
        val bottom = WindowUtils.getBottom(window).let { bottom ->
            if (bottom == width){
                0
            } else {
                bottom
            }
        }
        val cutoutHeight = WindowUtils.Companion.getCutoutHeight(window)
        val keyboardHeight = WindowUtils.getKeyboardHeight(window)
        val softKeyVisibility = WindowUtils.getSoftKeyVisibility(context)
        val info = WindowInsetsInfo(
            window, dark, width, statusBarHeight, bottom, cutoutHeight, keyboardHeight, softKeyVisibility
        )
        // Every fresh result overwrites the cache for its mode, even when cache was false.
        if (dark){
            darkCache = info
        } else {
            lightCache = info
        }
        return info
    }

    init {
        dark = WindowUtils.isDarkMode(context)
        layoutFullscreen = WindowUtils.isLayoutFullscreen(context, window)
        lightStatusBar = WindowUtils.isLightStatusBar(window)
    }
}
