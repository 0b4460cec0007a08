/*
 * Pairs popup tip text with one QuickSignButton; both are required and non-null.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class QuickSignPop(
    val popupTip: String,
    val quickSignButton: QuickSignButton
)
