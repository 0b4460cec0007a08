package unnamed

/** One picture of the item detail's description list (the brand picture has pos -1 and isBrand). */
data class DescImage(
    val pos: Int,
    val url: String,
    val isBrand: Boolean = false,
    val itemId: String = "",
    val shopId: String = "",
) {
    fun imageUrl(): String = url

    fun isBrandPic(): Boolean = isBrand

    /** A picture is reported once it has a link to show. */
    fun shouldReport(): Boolean = url.isNotBlank()

    /** How many description pictures the user has come to: this one's place, counted from 1. */
    fun viewCount(): Int = pos + 1
}
