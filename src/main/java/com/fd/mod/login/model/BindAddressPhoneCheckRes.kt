/*
 * Holds two binding status flags and two optional phone strings, all with defaults.
 */
package com.fd.mod.login.model

import androidx.annotation.Keep

@Keep
 data class BindAddressPhoneCheckRes(
    val uuidBindStatus: Boolean = false,
    val bindPhone: String? = null,
    val phoneBindStatus: Boolean = false,
    val displayPhone: String? = null,
)
