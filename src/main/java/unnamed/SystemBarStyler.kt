package unnamed

import android.view.View
import android.view.Window

/**
 * Applies the status and navigation bar colors and the light or dark bar appearance to a window.
 */
@ApiLevel(26)
internal open class SystemBarStyler : SystemBarStyleManipulator() {
    override fun applyBarStyles(statusBarStyle: SystemBarStyle2, navigationBarStyle: SystemBarStyle2, window: Window, view: View, statusDarkFlag: Boolean, navDarkFlag: Boolean) {
        // Lets content draw behind the bars before their colors are set.
        WindowDecorHelper.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getColor(statusDarkFlag)
        window.navigationBarColor = navigationBarStyle.getColor(navDarkFlag)
        Horse(window, view).apply {
            // A dark bar gets light icons, so each light-appearance flag is the inverse of its
            // dark flag.
            isAppearanceLightStatusBars = !statusDarkFlag
            isAppearanceLightNavigationBars = !navDarkFlag
        }
    }
}
