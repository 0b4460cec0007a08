package unnamed

/** The helpers of UiHelper.kt, reached through the name UiHelper as their callers write it. */
object UiHelper {

    @JvmStatic
    fun dpToPx(dpVal: Float): Int = unnamed.dpToPx(dpVal)

    @JvmStatic
    fun isRtl(): Boolean = unnamed.isRtl()

    @JvmStatic
    fun parseSizeFromUrl(url: String?): Pair<Float, Float>? = unnamed.parseSizeFromUrl(url)

    @JvmStatic
    fun parseColorOrDefault(color: String?, defColor: Int): Int = color.parseColorOrDefault(defColor)

    @JvmStatic
    fun parseColorOrFallback(color: String?, defColor: String): Int = color.parseColorOrFallback(defColor)
}
