/*
 * Goods id, title and cover image, each nullable and null by default.
 */
package com.brimeto.android.model

data class InterestedItem(
    val collect_goodsId: Long? = null,
    val title: String? = null,
    val cover_image: String? = null

)
