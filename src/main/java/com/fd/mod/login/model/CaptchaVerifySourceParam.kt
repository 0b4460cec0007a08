/*
 * Carries optional captcha verification inputs, and every field defaults to null.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class CaptchaVerifySourceParam(
    val number: String? = null,
    val captchaCode: String? = null,
    val targetUuid: String? = null,
    val signFrom: String? = null
)
