package unnamed

/** The shortest time between two accepted clicks of a view bound with clickInterval, in milliseconds. */
object OnClickLimiter {
    @JvmStatic
    val defaultInterval = 500L
}
