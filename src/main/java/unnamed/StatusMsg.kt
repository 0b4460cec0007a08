package unnamed

/**
 * Groups a success flag, an integer code and a message string into one value-compared data class.
 */
data class StatusMsg(
    val success: Boolean,
    val code: Int,
    val msg: String
)
