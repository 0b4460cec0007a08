/*
 * Customer stock-out request for an order, listing SKUs as OutOfStockCartInfo entries; source
 * defaults to order detail.
 */
package com.fd.mod.orders.models

import androidx.annotation.Keep

@Keep
data class SkuOutOfStockRequest(
    val orderId: Long?,
    val orderNo: String?,
    val applyFrom: String = "CUSTOMER",
    val applySource: String = "order_detail_stock_out",
    val outOfStockCartInfos: List<OutOfStockCartInfo>,
)
