/*
 * Holds a SKU value with an optional image and stock count.
 */
package com.brimeto.android.model.item

data class SkuSummaryData(
    val skuVal: String,
    val img: String?,
    val stock: Int?
)
