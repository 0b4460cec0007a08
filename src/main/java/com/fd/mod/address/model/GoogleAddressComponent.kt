/*
 * Holds one address part: long and short names plus type tags, each optional.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class GoogleAddressComponent(
    val long_name: String? = null,
    val short_name: String? = null,
    val types: List<String>? = null
)
