package unnamed

import android.graphics.drawable.Drawable

/**
 * A snapshot of a window's system bars (SystemBarsHelper.captureSystemBarStyle), to put back with
 * applySystemBarStyle: the light or dark icons, the bar colours (below API 35), the decor background (API 35+)
 * and whether the decor fits the system windows.
 */
class SystemBarStyle(
    val isLightStatusBar: Boolean,
    val isLightNavigationBar: Boolean,
    val statusBarColor: Int,
    val navigationBarColor: Int,
    val background: Drawable?,
    val decorFitsSystemWindows: Boolean,
)
