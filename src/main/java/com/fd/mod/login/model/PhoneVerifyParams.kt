/*
 * Mutable verification parameters; sign source defaults to "SWITCH", trace id and email to null.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class PhoneVerifyParams(
    var number: String = "",
    var captchaCode: String = "",
    var signFrom: String = "SWITCH",
    var switchAccountTraceId: String? = null,
    var email: String? = null
)
