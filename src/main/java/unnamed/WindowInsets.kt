/*
 * Deprecated Window extensions that set the system bar colors and choose whether status and
 * navigation bar icons are drawn for a light background.
 */
package unnamed

import android.os.Build
import android.view.Window
import androidx.core.view.WindowCompat

@Deprecated(
    message = "Use WindowInsetsHelper instead",
    replaceWith = ReplaceWith("WindowInsetsHelper.enableEdgeToEdge(window)", "com.fd.lib.utils.WindowInsetsHelper"),
)
/**
 * Makes both bars light, which means dark icons. Below API 35 it also paints the navigation bar
 * opaque white so those dark icons stay readable.
 */
fun Window.enableEdgeToEdge() {
    SystemBarsHelper.setSystemBarColorsAndAppearance(this)
    SystemBarsHelper.setStatusBarLight(this, true)
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = true
    if (Build.VERSION.SDK_INT < 35) navigationBarColor = 0xFFFFFFFF.toInt()
}

@Deprecated(
    message = "Use WindowInsetsHelper instead",
    replaceWith = ReplaceWith("WindowInsetsHelper.setNavigationBarAppearance(window, light)", "com.fd.lib.utils.WindowInsetsHelper"),
)
/**
 * Touches only the navigation bar; status bar appearance goes through SystemBarsHelper instead.
 */
fun Window.setNavigationBarAppearance(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightNavigationBars = light
}

@Deprecated(
    message = "Use WindowInsetsHelper instead",
    replaceWith = ReplaceWith("WindowInsetsHelper.setStatusBarAppearance(window, light)", "com.fd.lib.utils.WindowInsetsHelper"),
)
fun Window.setStatusBarAppearance(light: Boolean) {
    SystemBarsHelper.setStatusBarLight(this, light)
}
