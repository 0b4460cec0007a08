package unnamed

import java.util.Collections

/**
 * The coupon ids of note texts that have been received (or can't be received any more) in this run, so that
 * their codes show as no longer usable.
 */
object LinkChecker {

    private val handled: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun markHandled(couponId: String) {
        handled.add(couponId)
    }

    fun isUnavailable(couponId: String): Boolean = couponId in handled

    fun isLink(couponId: String): Boolean = isUnavailable(couponId)
}
