package unnamed

/** The price of the selected cart items that the add-on search recalculates (calcPrice). */
data class CalcPriceInfo(
    val totalPrice: String? = null,
    val discountPrice: String? = null,
    val originalPrice: String? = null
)
