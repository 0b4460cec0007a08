/*
 * Reports whether a consult is active. sdkAppId is nullable yet defaults to 0.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep

@Keep
data class HasActiveConsultResponse(
    val hasActive: Boolean = false,
    val sdkAppId:Int? = 0
)
