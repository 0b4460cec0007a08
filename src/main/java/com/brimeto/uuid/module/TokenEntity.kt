/*
 * Immutable holder for the token, uuid, login flag, auth and optional unbind data.
 */
package com.brimeto.uuid.module

import androidx.annotation.Keep

@Keep
data class TokenEntity(
    val token: String?,
    val uuid: String?,
    val loginTag: Boolean,
    val authToken: String?,
    val unbindMsg: String? = null,
    val caToken: String?
)
