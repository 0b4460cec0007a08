package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/**
 * The order card: the order's status text and key, its number and the image URLs of its items.
 * suppressReSelectEntry hides the card's re-select link.
 */
@Keep
data class CustomOrderCardContent(
    val orderStatus: String? = "",
    val statusKey: String? = "",
    val orderId: String? = "",
    val items: List<String>? = null,
    val suppressReSelectEntry: Boolean = false
)
