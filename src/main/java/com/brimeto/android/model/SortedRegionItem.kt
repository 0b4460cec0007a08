/*
 * Pairs a required RegionInfo with a mutable similarity score that defaults to 0.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class SortedRegionItem(
    val title: String? = null,
    val region: RegionInfo,
    var similarity: Float = 0f
)
