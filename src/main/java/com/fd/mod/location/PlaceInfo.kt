/*
 * Data holder for a selectable place: identifiers, display text, country, optional geocoded
 * address objects and coordinates. Every field has a default.
 */
package com.fd.mod.location

import androidx.annotation.Keep

import com.fd.mod.address.model.GeoAddress
import com.fd.mod.address.model.GoogleOriginAddress

/**
 * Keeps the class and its members from being renamed or removed by code shrinking.
 */
@Keep
data class PlaceInfo(
    val sourceType: String? = null,
    var placeId: String? = null,
    val name: String? = null,
    val addressLine: String? = null,
    var isSelect: Boolean = false,
    val countryCode: String? = null,
    val feedAddressId: String? = null,
    val googleOriginAddress: GoogleOriginAddress? = null,

    val geoAddress: GeoAddress? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
