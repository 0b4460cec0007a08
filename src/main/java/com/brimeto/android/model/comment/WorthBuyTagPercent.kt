/*
 * Pairs a tag with its share, kept as both display text and a number.
 */
package com.brimeto.android.model.comment

import androidx.annotation.Keep

@Keep
data class WorthBuyTagPercent(
    val isBold: Boolean = false,
    val percent: String = "",
    val percentVal: Double = 0.0,
    val tagId: Int = 0,
    val tagName: String = ""
)
