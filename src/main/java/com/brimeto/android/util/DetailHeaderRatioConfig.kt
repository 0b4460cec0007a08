/*
 * Pairs two optional RatioRange values, note and item, both defaulting to null.
 */
package com.brimeto.android.util

import androidx.annotation.Keep

@Keep
data class DetailHeaderRatioConfig(
    val note: RatioRange? = null,
    val item: RatioRange? = null
)
