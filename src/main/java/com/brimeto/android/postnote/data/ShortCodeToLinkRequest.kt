/*
 * Pairs an optional shortCode and link with a required feedId and an optional list of installed
 * integers.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class ShortCodeToLinkRequest(
    val shortCode: String? = null,
    val link: String? = null,
    val feedId: String,
    val installed: MutableList<Int>? = null
)
