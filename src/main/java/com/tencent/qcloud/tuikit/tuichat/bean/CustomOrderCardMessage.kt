/*
 * Holds an order-card payload whose type code defaults to 11402.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class CustomOrderCardMessage(
    val content: CustomOrderCardContent? = null,
    val type: Int = 11402
)
