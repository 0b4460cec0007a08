/*
 * Immutable phone, calling code and display text, each defaulting to an empty string.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
 data class BindAddressPhoneRes(
    val phone: String = "",
    val callingCode: String = "",
    val displayPhone: String = "",
)
