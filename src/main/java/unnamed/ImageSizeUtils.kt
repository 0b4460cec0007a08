package unnamed

/** The width and height that an image url carries in its name, as parseSizeFromUrl reads them. */
object ImageSizeUtils {

    /** (width, height), or (0, 0) when the url names no size. */
    @JvmStatic
    fun parseFirstSize(url: String?): Pair<Int, Int> =
        parseSizeFromUrl(url)?.let { it.first.toInt() to it.second.toInt() } ?: (0 to 0)
}
