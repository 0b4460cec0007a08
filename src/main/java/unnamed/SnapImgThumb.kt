/*
 * Immutable thumbnail record with an order number, image string and selected flag.
 */
package unnamed

data class SnapImgThumb(
    val order: Int,
    val img: String,
    val selected: Boolean
)
