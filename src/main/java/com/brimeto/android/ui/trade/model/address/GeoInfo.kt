/*
 * Holds a location's names and ids for country, state, city and district, with boolean flags that
 * default to false.
 */
package com.brimeto.android.ui.trade.model.address

import androidx.annotation.Keep

/**
 * Every property has a default, so a GeoInfo can be built with no arguments.
 */
@Keep
data class GeoInfo(
    val city: String? = null,
    val cityId: String? = null,
    val country: String? = null,
    val countryId: String? = null,
    val callingCode: String? = null,
    val region: String? = null,
    val district: String? = null,
    val districtId: String? = null,
    val hasDistrict: Boolean = false,
    val state: String? = null,
    val stateId: String? = null,
    val streetAddress: String? = null,
    val geoMatched: Boolean = false,
    val supported: Boolean = false,
    val notSupportTip: String? = null
)
