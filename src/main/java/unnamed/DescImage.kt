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
}
