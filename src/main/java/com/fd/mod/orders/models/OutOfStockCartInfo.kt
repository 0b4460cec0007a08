/*
 * One SKU and stock-out count; reason defaults to customer self-selection.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class OutOfStockCartInfo(
    val skuId: Long,
    val stockOutCount: Int,
    val newOutOfStockReason: String = "CUSTOMER_SELF_SELECT",
)
