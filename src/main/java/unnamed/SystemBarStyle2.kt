package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color

/**
 * The look of one system bar for EdgeToEdge: its scrim in light and in dark mode, and whether it
 * follows the system's night mode (nightMode UI_MODE_NIGHT_UNDEFINED) or is always dark or light.
 */
class SystemBarStyle2 private constructor(
    private val lightScrim: Int,
    private val darkScrim: Int,
    val nightMode: Int,
    private val detectDarkMode: (Resources) -> Boolean,
) {

    /** 0 while the bar follows the system's night mode: then the system keeps its contrast. */
    val contrastEnforcement: Int
        get() = nightMode

    fun isDarkMode(resources: Resources): Boolean = detectDarkMode(resources)

    fun getColor(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim

    /** The scrim; transparent for a bar that follows night mode, whose contrast the system keeps. */
    fun resolveColor(isDark: Boolean): Int =
        if (nightMode == Configuration.UI_MODE_NIGHT_UNDEFINED) Color.TRANSPARENT else getColor(isDark)

    fun getDefaultColor(): Int = darkScrim

    companion object {

        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int): SystemBarStyle2 =
            SystemBarStyle2(lightScrim, darkScrim, Configuration.UI_MODE_NIGHT_UNDEFINED) { resources ->
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }

        @JvmStatic
        fun dark(scrim: Int): SystemBarStyle2 =
            SystemBarStyle2(scrim, scrim, Configuration.UI_MODE_NIGHT_YES) { true }

        @JvmStatic
        fun light(scrim: Int, darkScrim: Int): SystemBarStyle2 =
            SystemBarStyle2(scrim, darkScrim, Configuration.UI_MODE_NIGHT_NO) { false }

        @JvmStatic
        fun create(lightScrim: Int, darkScrim: Int): SystemBarStyle2 = auto(lightScrim, darkScrim)

        @JvmStatic
        fun ofColors(lightScrim: Int, darkScrim: Int): SystemBarStyle2 = auto(lightScrim, darkScrim)

        @JvmStatic
        fun ofColor(scrim: Int): SystemBarStyle2 = dark(scrim)
    }
}
