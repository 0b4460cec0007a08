/*
 * Groups order list items with an optional cash-back tip; either may be null.
 */
package com.fd.mod.orders.models

class OrderReviewInfo(
    val orderList: List<OrderListItem>?,
    val cashBackTips: String?
)
