/*
 * Immutable holder for a successful authorization result; every field may be null.
 */
package com.brimeto.android.model.auth

import androidx.annotation.Keep

@Keep
data class AuthSuccessInfo(
    val redirectUri: String? = null,
    val code: String? = null,
    val appId: String? = null,
    val state: String? = null
) {
}
