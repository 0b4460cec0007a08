package unnamed

import android.graphics.Color
import android.os.Build
import androidx.activity.ComponentActivity

/*
 * Edge to edge extensions.
 */

@ApiEntry
@EntryPoint(name = "enable")
fun ComponentActivity.enableEdgeToEdge() {
    enableEdgeToEdgeWithBarStyles()
}

@ApiEntry
@EntryPoint(name = "enable")
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle2
) {
    enableEdgeToEdgeWithBarStyles(statusBarStyle)
}

@SpanType
val scrimLight = Color.argb(0xe6, 0xFF, 0xFF, 0xFF) // 90% white

@SpanType
val scrimDark = Color.argb(0x80, 0x1b, 0x1b, 0x1b) // 50% gray

private var cachedStyler: SystemBarsStyler? = null

/**
 * Defaults give a transparent status bar and a navigation bar using scrimLight or scrimDark.
 */
@ApiEntry
@EntryPoint(name = "enable")
fun ComponentActivity.enableEdgeToEdgeWithBarStyles(
    statusBarStyle: SystemBarStyle2 = SystemBarStyle2.auto(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle2 = SystemBarStyle2.auto(scrimLight, scrimDark),
) {
    val view = window.decorView
    // Darkness is read from the decor view's resources on every call, so it follows the current
    // configuration.
    val statusBarIsDark = statusBarStyle.isDarkMode(view.resources)
    val navigationBarIsDark = navigationBarStyle.isDarkMode(view.resources)
    // The styler is picked once and cached for the process, since SDK_INT cannot change at
    // runtime.
    val styler = cachedStyler ?: when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Api35BarStyler()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Api30WindowImpl()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> EdgeToEdgeApi29()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> CutoutHelperApi28()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> SystemBarStyler()
        else -> SystemBarStyleApplier()
    }.also { cachedStyler = it }
    styler.applySystemBarStyle(
        statusBarStyle,
        navigationBarStyle,
        window,
        view,
        statusBarIsDark,
        navigationBarIsDark,
    )
    styler.configureWindow(window)
}
