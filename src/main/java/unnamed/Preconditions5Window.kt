package unnamed

import android.graphics.Color
import android.os.Build
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Window style of the full-screen refund sheets: edge to edge with a transparent status bar and
 * dark status-bar icons, as BaseBottomDialog gives its own window.
 */
object Preconditions5 {
    @JvmStatic
    fun applyWindowStyle(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) controller.isAppearanceLightNavigationBars = true
    }
}
