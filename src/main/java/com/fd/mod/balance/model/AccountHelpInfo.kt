package com.fd.mod.balance.model

import androidx.annotation.Keep

/**
 * 账户功能项
 */
@Keep
data class AccountHelpInfo (
        val value: String? = null,
        var key: String? = null,
        var url: String? = null
)
