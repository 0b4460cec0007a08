package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/** The items of an item-list card, and the order they were picked from, if any. */
@Keep
data class CustomItemListCardContent(
    val orderId: String? = "",
    val items: List<CustomItemListItem> = emptyList()
)
