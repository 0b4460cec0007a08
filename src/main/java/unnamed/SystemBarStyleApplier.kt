/*
 * Lays the window out edge to edge and colors its system bars from two SystemBarStyle values.
 */
package unnamed


import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import android.view.View
import android.view.Window

/**
 * Applies [SystemBarStyle] colors to the status bar and the navigation bar of a window.
 */
internal class SystemBarStyleApplier : SystemBarStyleApplierBase() {
    @TrackedMethod
    override fun applyStyle(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Only the status bar color follows the dark flag; the navigation bar always takes its
        // style's default color.
        window.statusBarColor = statusBarStyle.getColor(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getDefaultColor()
        // Light status bar icons are requested whenever the bar is not dark.
        WindowInsetsHelper(window, view).setAppearanceLightStatusBars(!statusBarIsDark)
    }
}
