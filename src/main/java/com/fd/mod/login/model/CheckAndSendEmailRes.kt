/*
 * Both result flags default to false; the two nullable tips have no defaults, so callers must pass
 * them.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CheckAndSendEmailRes(
    val hasVerify: Boolean = false,
    val sendResult: Boolean = false,
    val sendTips: String?,
    val checkTips: String?,
)
