/*
 * Pairs the user's typed address with a Google origin string; both may be null.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class GoogleAddressMatchParam(
    val userInput: String? = null,
    val googleOrigin: String? = null
)
