/*
 * Holds a captcha check outcome, which defaults to failed with no token.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CaCaptchaVerifyRes(
    val checkResult: Boolean = false,
    val token: CaptchaVerifyToken? = null
)
