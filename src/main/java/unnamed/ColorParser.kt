package unnamed

import android.graphics.Color

/** Colours that the server sends as text ("#RRGGBB", "#AARRGGBB" or a colour name); bad or empty text gives no colour. */
object ColorParser {

    @JvmStatic
    fun parseColor(color: String?): Int? =
        try {
            if (color.isNullOrBlank()) null else Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }

    @JvmStatic
    fun parseColorOrNull(color: String?): Int? = parseColor(color)

    @JvmStatic
    fun parseColor(color: String?, defColor: Int): Int = parseColor(color) ?: defColor

    @JvmStatic
    fun parseColorOrDefault(color: String?, defColor: Int): Int = parseColor(color, defColor)

    @JvmStatic
    fun parse(color: String?, defColor: Int): Int = parseColor(color, defColor)

    @JvmStatic
    fun parse(color: String?, defColor: String): Int = parseColor(color) ?: Color.parseColor(defColor)

    /** Comma-separated colours, e.g. "#FF0000,#00FF00" for a gradient; null when any of them is bad. */
    @JvmStatic
    fun parseGradientColors(colors: String?): IntArray? {
        val parts = colors?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        if (parts.isEmpty()) return null
        return IntArray(parts.size) { parseColor(parts[it]) ?: return null }
    }
}
