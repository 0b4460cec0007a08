/*
 * Holds one stock item's SKU, count, image and optional activity price.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class StockItemInfo(
    val skuId: Long = 0,
    val count: Int = 0,
    val imgUrl: String? = null,
    val activityPrice: StockMoney? = null,
)
