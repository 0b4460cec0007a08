package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** The system bars as the comment sheet needs them: navigation bar height, keyboard-following input, bar icon mode. */
object SystemBarUtils {

    /** The navigation bar's height over [view]'s window (0 before the view has insets or with no bar). */
    fun getNavigationBarHeight(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0

    /**
     * Keeps [target] above the keyboard: on each insets change of [root] its bottom margin becomes the keyboard's
     * height while the keyboard shows, else the navigation bar's. With [consume] the insets stop at [root].
     */
    fun attachKeyboardListener(root: View, target: View, consume: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            target.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = if (ime > 0) ime else navigationBar
            }
            if (consume) WindowInsetsCompat.CONSUMED else insets
        }
    }

    /** Dark navigation bar icons when [light] (for a light bar colour). */
    fun setNavigationBarLightMode(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = light
    }
}
