/*
 * Titled list of order items; both fields are nullable and default to null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class OrderSelectListContent(
    val title: String? = null,
    val items: List<OrderSelectListItem>? = null,
)
