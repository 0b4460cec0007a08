/*
 * Holds four optional country strings: id, two names and a calling code.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class CurrentCountry(
    val id: String? = null,
    val name: String? = null,
    val nameAr: String? = null,
    val callingCode: String? = null,
)
