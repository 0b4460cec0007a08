/*
 * Pairs an order number with the reason for cancelling it.
 */
package com.fd.mod.orders.models

class CancelOrderRequest(
        val orderNo: String,
        val cancelReason: String,
)
