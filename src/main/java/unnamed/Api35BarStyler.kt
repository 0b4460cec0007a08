/*
 * Styles a window's status and navigation bars on API 35 by drawing content edge to edge and, for
 * windows that fill the screen, coloring the bars with protection views. applyBarStyles first
 * turns off decor fitting. For screen-filling windows it then clears both window bar colors and
 * adds a ProtectionLayout to the given view, with the status color on the top side and the
 * navigation color on the other three. Contrast enforcement and light or dark bar appearance are
 * then set for every window.
 */
package unnamed

import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.view.insets.ProtectionLayout

@RequiresApi(35)
class Api35BarStyler : Api30WindowImpl() {
    override fun applyBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Wrap-content windows that are not laid out in screen get no bar protections.
        val attributes = window.attributes
        // True when the window is laid out in screen or either dimension is not WRAP_CONTENT, e.g.
        // width MATCH_PARENT with height WRAP_CONTENT counts, while a window wrapping both ways
        // without the flag does not.
        val fillsScreen = (attributes.flags and
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) != 0 ||
            attributes.width != ViewGroup.LayoutParams.WRAP_CONTENT ||
            attributes.height != ViewGroup.LayoutParams.WRAP_CONTENT


        if (fillsScreen) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            val statusBarColor = statusBarStyle.resolveColor(statusBarIsDark)
            val navigationBarColor = navigationBarStyle.resolveColor(navigationBarIsDark)

            // The view must be a ViewGroup, since any other view makes this cast throw
            // ClassCastException.
            val contentViewParent = view as ViewGroup

            // Sides: 2 = top, 1 = left, 4 = right, 8 = bottom
            contentViewParent.addView(
                ProtectionLayout(
                    contentViewParent.context,
                    listOf(
                        ProtectionSpec(2, statusBarColor),
                        ProtectionSpec(1, navigationBarColor),
                        ProtectionSpec(4, navigationBarColor),
                        ProtectionSpec(8, navigationBarColor)
                    ),
                )
            )
        }

        // Enforcement is on only when contrastEnforcement is 0, and off for any other value,
        // whether or not protections were added.
        window.isNavigationBarContrastEnforced =
            navigationBarStyle.contrastEnforcement == 0

        WindowInsetsHelper(window, view).apply {
            this.isAppearanceLightStatusBars = !statusBarIsDark
            this.isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}
