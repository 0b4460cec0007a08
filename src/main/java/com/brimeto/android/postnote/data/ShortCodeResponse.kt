/*
 * Carries a nullable shortCode, which has no default and so must always be passed.
 */
package com.brimeto.android.postnote.data

import androidx.annotation.Keep

@Keep
data class ShortCodeResponse(
    val shortCode: String?
)
