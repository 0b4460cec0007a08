/*
 * Holds a shop card's link, image and shop name, each defaulting to empty.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

import androidx.annotation.Keep

@Keep
data class CustomShopInfoCardContent(
    val url: String? = "",
    val image: String? = "",
    val shopName: String? = ""
)
