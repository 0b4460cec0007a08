/*
 * Wraps a nullable list of PhoneItem entries.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

/**
 * The list has no default, so it must be passed when constructing.
 */
@Keep
data class SwitchPhoneData(
    val phoneDtos: List<PhoneItem>?,
)
