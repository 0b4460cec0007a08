package unnamed

import android.graphics.Color

/** The app's colour strings ("#RRGGBB", "#AARRGGBB", or a list of them for a gradient) read safely: a bad one gives null or the default. */
object ColorParser {
    @JvmStatic
    fun parseColor(color: String?): Int? = parseColorOrNull(color)

    @JvmStatic
    fun parseColorOrNull(color: String?): Int? =
        try {
            color?.trim()?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) }
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun parseColor(color: String?, defColor: Int): Int = parseColorOrNull(color) ?: defColor

    @JvmStatic
    fun parseColorOrDefault(color: String?, defColor: Int): Int = parseColor(color, defColor)

    @JvmStatic
    fun parse(color: String?, defColor: Int): Int = parseColor(color, defColor)

    @JvmStatic
    fun parse(color: String?, defColor: String): Int = parseColorOrNull(color) ?: Color.parseColor(defColor)

    /** The colours of a gradient written as "#c1,#c2,..."; null when any of them is not a colour. */
    @JvmStatic
    fun parseGradientColors(colors: String?): IntArray? {
        val parts = colors?.split(',')?.filter { it.isNotBlank() } ?: return null
        if (parts.isEmpty()) return null
        return IntArray(parts.size) { parseColorOrNull(parts[it]) ?: return null }
    }
}
