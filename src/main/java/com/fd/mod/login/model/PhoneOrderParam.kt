/*
 * Carries a type, phone number and page, defaulting to type "0", empty number and page 1.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
data class PhoneOrderParam(
    val type: String = "0",
    val phoneNumber: String = "",
    val page: Int = 1,
)
