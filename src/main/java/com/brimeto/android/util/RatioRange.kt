/*
 * Holds optional tallest and shortest values as strings, both defaulting to null.
 */
package com.brimeto.android.util

import androidx.annotation.Keep

@Keep
data class RatioRange(
    val tallest: String? = null,
    val shortest: String? = null
)
