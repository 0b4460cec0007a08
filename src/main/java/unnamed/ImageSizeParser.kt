package unnamed

/** The picture size that its url names ("...800x600_..."), as whole pixels; (0, 0) when it names none. */
object ImageSizeParser {
    fun parseSize(url: String?): Pair<Int, Int> =
        parseSizeFromUrl(url)?.let { Pair(it.first.toInt(), it.second.toInt()) } ?: Pair(0, 0)
}
