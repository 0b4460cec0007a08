package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/** One item row of the item-list card. */
@Keep
data class CustomItemListItem(
    val itemId: String? = "",
    val image: String? = "",
    val title: String? = "",
    val detail: String? = "",
    val price: String? = "",
    val url: String? = ""
)
