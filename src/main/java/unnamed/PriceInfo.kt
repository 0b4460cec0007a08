package unnamed

/** The add-on search's price bar: the selected items' total, the price to show and whether it is discounted. */
data class PriceInfo(
    val totalPrice: String? = null,
    val discountPrice: String? = null,
    val hasDiscount: Boolean = false
)
