/*
 * Item rank data with title, desc, style, client_url and ctm, every field nullable.
 */
package com.brimeto.android.model.item

import androidx.annotation.Keep

@Keep
data class ItemRankDTO(
    val client_url: String? = null,
    val ctm: String? = null,
    val desc: String? = null,
    val style: Style? = null,
    val title: String? = null
)
