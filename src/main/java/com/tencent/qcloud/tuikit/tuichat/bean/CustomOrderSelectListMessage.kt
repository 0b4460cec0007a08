/*
 * Order selection list message with nullable content and a fixed default type code.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class CustomOrderSelectListMessage(
    val content: OrderSelectListContent? = null,
    val type: Int = 11404,
)
