/*
 * Wraps shop-card content, which is non-null, with a type code defaulting to 11403.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class CustomShopInfoCardMessage(
    val content: CustomShopInfoCardContent = CustomShopInfoCardContent(),
    val type: Int = 11403
)
