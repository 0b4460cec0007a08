/*
 * Wraps a nullable list of origin URL strings; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class BatchShortUrlRequest(
    val originUrlList: List<String>?
)
