/*
 * Pairs a wholesale URL with ctm, both nullable and null by default.
 */
package com.fd.mod.account.model

import androidx.annotation.Keep
import unnamed.ApiField

@Keep
data class AccountWholesaleDTO(
    @field:ApiField
    @JvmField
    val wholesaleUrl: String? = null,
    @field:ApiField
    @JvmField
    val ctm: String? = null,
)
