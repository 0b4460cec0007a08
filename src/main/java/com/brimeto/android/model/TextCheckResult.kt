/*
 * Carries a text check outcome, defaulting to unchecked with no failure message.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class TextCheckResult(
    val failMsg: String? = null,
    val checked: Boolean = false
)
