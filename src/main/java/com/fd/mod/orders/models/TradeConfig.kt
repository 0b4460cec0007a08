/*
 * Wraps optional order list settings, which default to null when absent.
 */
package com.fd.mod.orders.models

data class TradeConfig(
        val orderListConfig: OrderListConfig? = null
)
