/*
 * Nullable snake_case fields describing a block of brand goods: its background, action button,
 * link, title, right-hand tag and LevelItem entries.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

@Keep
data class LevelBrandGoodsData(
    val bg_color: String? = null,
    val bg_img: String? = null,
    val btn_icon: String? = null,
    val btn_text: String? = null,
    val btn_text_color: String? = null,
    val client_url: String? = null,
    val ctm: String? = null,
    val items: List<LevelItem>? = null,
    val right_tag_bg_color: String? = null,
    val right_tag_bg_color_array: List<String>? = null,
    val right_tag_text: String? = null,
    val right_tag_text_color: String? = null,
    val title: String? = null,
    val title_color: String? = null
)
