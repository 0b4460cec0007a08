/*
 * Parameter object for SignApi.rebindPhone: six nullable fields that default to null, so callers
 * set only the fields they name.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class RebindPhoneParam(
    val number: String? = null,
    val secret: String? = null,
    val targetUuid: String? = null,
    val signFrom: String? = null,
    val sourceNumber: String? = null,
    val verifyToken: String? = null,
)
