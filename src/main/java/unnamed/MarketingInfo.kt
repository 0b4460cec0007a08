package unnamed

/** The add-on search header's marketing activity (marketingActInfo): the price it shows and its end. */
data class MarketingInfo(
    val price: String? = null,
    /** The activity's end, in milliseconds since the epoch. */
    val endTime: Long? = null
) {
    /** What the header's countdown counts down, in milliseconds: the time left when [prepare] ran. */
    @Transient
    var countdownTime: Long = 0

    /** Fixes [countdownTime] from the time now, before the header is shown. */
    fun prepare() {
        countdownTime = ((endTime ?: 0L) - System.currentTimeMillis()).coerceAtLeast(0L)
    }
}
