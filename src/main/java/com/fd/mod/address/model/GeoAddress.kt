/*
 * Carries one place as nullable, mutable text fields plus optional coordinates; data-class
 * equality and copy cover all thirteen properties.
 */
package com.fd.mod.address.model

import androidx.annotation.Keep

@Keep
data class GeoAddress(
    var name: String?,
    var address: String?,
    var thoroughfare: String?,
    var subThoroughfare: String?,
    var locality: String?,
    var subLocality: String?,
    var administrativeArea: String?,
    var subAdministrativeArea: String?,
    var postalCode: String?,
    var country: String?,
    var isoCountryCode: String?,
    var latitude: Double?,
    var longitude: Double?
)
