/*
 * Coordinates for a district lookup, with a checkout flag and optional region; street detail
 * defaults to on.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class LocationDistrictQueryParam(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val fromCheckout: Boolean = false,
    val region: String? = null,
    val needStreet: Boolean = true
)
