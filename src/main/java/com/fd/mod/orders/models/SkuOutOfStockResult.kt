/*
 * Response flag for a stock-out request, defaulting to false.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class SkuOutOfStockResult(
    val result: Boolean = false,
)
