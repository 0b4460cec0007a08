package unnamed

/**
 * Both fields have defaults, so PriceUIData() has no price and no strike.
 */
data class PriceUIData(
    val price: CharSequence? = null,
    val middleStrike: Boolean = false,
)
