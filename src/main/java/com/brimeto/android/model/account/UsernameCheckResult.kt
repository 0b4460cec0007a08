/*
 * Username check outcome in which checked defaults to false and failMsg to null.
 */
package com.brimeto.android.model.account

import androidx.annotation.Keep

@Keep
data class UsernameCheckResult(
    val failMsg: String? = null,
    val checked: Boolean = false
)
