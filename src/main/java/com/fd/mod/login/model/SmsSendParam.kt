/*
 * Groups number, signFrom, email and verifyToken as request data.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

/**
 * signFrom has no default, so every caller must pass it, even as null.
 */
@Keep
data class SmsSendParam(
    val number: String? = null, //手机号
    val signFrom: String?,
    val email: String? = null,
    val verifyToken: String? = null,
)
