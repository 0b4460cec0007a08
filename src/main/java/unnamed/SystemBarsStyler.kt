package unnamed

import android.view.View
import android.view.Window

/**
 * Applies the system bar styles to a window.
 */
interface SystemBarsStyler {
    fun configureWindow(window: Window)

    /**
     * Each bar gets its own style and its own dark flag.
     */
    fun applyStyles(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    )
}
