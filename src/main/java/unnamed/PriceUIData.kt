/*
 * Holds optional price text and a middle-strike flag, defaulting to null and false.
 */
package unnamed

data class PriceUIData(
    val priceText: CharSequence? = null,
    val hasMiddleStrike: Boolean = false,
)
