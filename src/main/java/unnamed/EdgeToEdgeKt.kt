package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** Draws the activity edge to edge, with status and navigation bars in the given styles. */
object EdgeToEdgeKt {
    @JvmStatic
    fun enableEdgeToEdgeWithBarStyles(activity: ComponentActivity, statusBarStyle: SystemBarStyle2, navigationBarStyle: SystemBarStyle2) {
        activity.enableEdgeToEdge(toSystemBarStyle(statusBarStyle), toSystemBarStyle(navigationBarStyle))
    }

    private fun toSystemBarStyle(style: SystemBarStyle2): SystemBarStyle =
        SystemBarStyle.auto(style.getColor(false), style.getColor(true)) { style.isDarkMode(it) }
}
