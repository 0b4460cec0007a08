/*
 * Turns on edge-to-edge for a ComponentActivity by converting SystemBarStyle2 values into androidx
 * SystemBarStyle and passing them to androidx's enableEdgeToEdge.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge as androidxEnableEdgeToEdge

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


/**
 * By default the status bar is fully transparent, and the navigation bar uses the light or dark
 * scrim above.
 */
@ApiEntry
@EntryPoint(name = "enable")
fun ComponentActivity.enableEdgeToEdgeWithBarStyles(
    statusBarStyle: SystemBarStyle2 = SystemBarStyle2.auto(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle2 = SystemBarStyle2.auto(scrimLight, scrimDark),
) {
    androidxEnableEdgeToEdge(statusBarStyle.toSystemBarStyle(), navigationBarStyle.toSystemBarStyle())
}

/** The same bar look as androidx's SystemBarStyle, which androidx's enableEdgeToEdge applies. */
private fun SystemBarStyle2.toSystemBarStyle(): SystemBarStyle = when (nightMode) {
    // A forced night mode uses only the dark color, a forced day mode passes both colors, and any
    // other mode lets androidx pick from the current UI mode.
    Configuration.UI_MODE_NIGHT_YES -> SystemBarStyle.dark(getColor(true))
    Configuration.UI_MODE_NIGHT_NO -> SystemBarStyle.light(getColor(false), getColor(true))
    else -> SystemBarStyle.auto(getColor(false), getColor(true))
}
