/*
 * Pairs an order number with the stated reason for cancelling it.
 */
package com.brimeto.android.ui.trade.model.order

/**
 * Both values are non-null strings.
 */
class CancelOrderRequest(val orderNo: String, val cancelReason: String)
