package unnamed

/** The add-on search header's marketing activity (marketingActInfo): the price it shows. */
data class MarketingInfo(
    val price: String? = null
)
