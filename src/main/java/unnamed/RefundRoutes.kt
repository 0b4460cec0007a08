/*
 * Holds the route pattern strings for refund screens and the customer-service chat. Braced
 * segments are placeholders, named as written.
 */
package unnamed

internal object RefundRoutes {
    const val leaveMessageRoute = "refund_leave_msg/{reverseNO}"

    const val detailRoute = "refund_detail/{revserNo}"

    const val applyListRoute = "refund_apply_list/{orderNo}"

    const val addressPickupRoute = "refund_addr_pickup"

    const val negotiHistoryRoute = "refund_negoti_history"

    const val transactionRoute = "refund_transaction"

    const val txChatRoute = "customservice/txchat"
}
