/*
 * Holds three string keys returned by init, each defaulting to an empty string.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep

@Keep
data class CloudInitResponseData(
    val userLoginKey: String = "",
    val accountKey: String = "",
    val usersig: String = ""
)
