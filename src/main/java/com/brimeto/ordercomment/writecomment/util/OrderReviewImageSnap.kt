/*
 * Holds one review image for an order item: its url, position idx and optional signature.
 */
package com.brimeto.ordercomment.writecomment.util

import androidx.annotation.Keep

@Keep
data class OrderReviewImageSnap(
    val order_id:String? = null,
    val item_id: String? = null,
    val url:String? = null,
    val idx:Int,
    val dst: OrderReviewImageSignature? = null
)
