/*
 * Holds a promotion's title, description, client URL and activity id, all nullable and defaulting
 * to empty.
 */
package com.brimeto.android.model.item

data class PromotionDesc(
    val title: String? = "",
    val desc: String? = "",
    val clientUrl: String? = "",
    val actId: String? = ""
)
