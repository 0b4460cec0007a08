/*
 * Gives a required shortCode along with nullable link and type strings.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class ShortCodeToLinkResponse(
    val shortCode: String,
    val link: String?,
    val type: String?
)
