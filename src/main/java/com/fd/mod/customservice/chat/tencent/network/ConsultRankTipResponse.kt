/*
 * Holds a rank flag, tip text and nextCycle, defaulting to false, empty and 0.
 */
package com.fd.mod.customservice.chat.tencent.network

import androidx.annotation.Keep

@Keep
data class ConsultRankTipResponse(
    val rank: Boolean = false,
    val rankTip: String = "",
    val nextCycle: Long = 0L
)
