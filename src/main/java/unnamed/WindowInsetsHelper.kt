package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The window's insets controller (androidx WindowInsetsControllerCompat) in the forms the pages call. */
class WindowInsetsHelper(window: Window, view: View) {
    private val controller: WindowInsetsControllerCompat = WindowCompat.getInsetsController(window, view)

    var isAppearanceLightStatusBars: Boolean
        get() = controller.isAppearanceLightStatusBars
        set(value) {
            controller.isAppearanceLightStatusBars = value
        }

    var isAppearanceLightNavigationBars: Boolean
        get() = controller.isAppearanceLightNavigationBars
        set(value) {
            controller.isAppearanceLightNavigationBars = value
        }

    /** Hides the given bar types (WindowInsetsCompat.Type); setBehavior says how they come back. */
    fun setTypes(types: Int) = controller.hide(types)

    fun setBehavior(behavior: Int) {
        controller.systemBarsBehavior = behavior
    }

    companion object {
        @JvmStatic
        fun getInsetsController(window: Window, view: View): WindowInsetsControllerCompat =
            WindowCompat.getInsetsController(window, view)
    }
}
