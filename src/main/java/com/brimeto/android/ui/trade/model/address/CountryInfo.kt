/*
 * Plain immutable value of country fields; every property defaults to null or false, so callers
 * pass only the values they know, by name.
 */
package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep

@Keep
class CountryInfo(
    val callingCode: String? = null,
    val country: String? = null,
    val countryId: String? = null,
    val geoInfo: GeoInfo? = null,
    val region: String? = null,
    val sucGeo: Boolean = false,
    val showLocationAuthorized: Boolean = false,
    val localCountry: String? = null,
    val formattedStr: String? = null
)
