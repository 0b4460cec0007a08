/*
 * String constants for order states; each value equals its name with the STATUS_ prefix removed.
 */
package unnamed

/**
 * 订单的状态
 */
object OrderStatus {
    const val STATUS_CLOSED = "CLOSED"
    const val STATUS_PENDING = "PENDING"
    const val STATUS_PREPARING = "PREPARING"
    const val STATUS_SHIPPING = "SHIPPING"
    const val STATUS_DELIVERED= "DELIVERED"
    const val STATUS_NOT_SIGN= "NOT_SIGN"
    const val STATUS_DELIVERY_FAILED= "DELIVERY_FAILED"
}
