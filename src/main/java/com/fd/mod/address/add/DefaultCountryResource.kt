/*
 * Asks AddressApiService for the default country for a pair of coordinates and returns it as a
 * CountryInfo wrapped in a Resource.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.CountryInfo
import unnamed.Resource

/**
 * Coordinates arrive as strings, countryId may be null, and all four arguments are passed on
 * unchanged.
 */
suspend fun defaultCountryResource(
    latitude: String,
    longitude: String,
    countryId: String?,
    needCountry: Boolean
): Resource<CountryInfo> {
    return ServiceProvider.createService(AddressApiService::class.java)
        .defaultCountry(latitude, longitude, countryId, needCountry)
}
