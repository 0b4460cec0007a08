/*
 * Result of an account switch: hadBindPhone defaults to true, token to null.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep
import com.brimeto.uuid.module.TokenEntity

@Keep
data class DoSwitchRes(
    val hadBindPhone: Boolean = true,
    val token: TokenEntity? = null
)
