/*
 * Wraps a nullable list of short URL strings; @Keep preserves it through shrinking.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class BatchShortUrlResponse(
    val shortUrlList: List<String>?
)
