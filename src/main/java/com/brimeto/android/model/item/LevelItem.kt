package com.brimeto.android.model.item

import androidx.annotation.Keep

// 挂角类型
@Keep
data class LevelItem(
    val client_url: String? = null,
    val ctm: String? = null,
    val display_discount_price_text: String? = null,
    val display_image: String? = null,
    val image_height: Int = 1,
    val image_width: Int = 1,
    val native_url: List<String>? = null,
    val url: String? = null
)
