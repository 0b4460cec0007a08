/*
 * Holds a captcha check outcome with an optional verify token string.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CaptchaVerifySourceRes(
    val checkResult: Boolean = false,
    val verifyToken: String? = null
)
