/*
 * Wraps one optional captcha token string, which is null when absent.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CaptchaVerifyToken
(
    val caToken: String? = null
)
