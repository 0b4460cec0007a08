package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

/**
 * The customer-service robot's icon card: a title over a row of icons, each of which sends a text or opens a url
 * (CustomIconCardHolder). Read from the message's custom JSON payload; type is the payload's card type.
 */
@Keep
data class CustomIconCardMessage(
    val content: CustomIconCardContent = CustomIconCardContent(),
    val type: Int = 0
)

/** The icon card's title and its icons. */
@Keep
data class CustomIconCardContent(
    val title: String = "",
    val items: List<Item> = emptyList()
)
