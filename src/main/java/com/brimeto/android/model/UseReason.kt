/*
 * Holds one selectable reason: a code to submit and a display text.
 */
package com.brimeto.android.model

import androidx.annotation.Keep

@Keep
data class UseReason(
    val code: String? = null,
    val desc: String? = null,
)
