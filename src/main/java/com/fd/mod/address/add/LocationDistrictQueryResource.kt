/*
 * Sends a LocationDistrictQueryParam to AddressApiService and returns the Address it resolves to,
 * wrapped in a Resource.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.LocationDistrictQueryParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.Resource

suspend fun locationDistrictQueryResource(param: LocationDistrictQueryParam): Resource<Address> {
    // The service is created through ServiceProvider on each call; nothing is kept here between
    // calls.
    return ServiceProvider.createService(AddressApiService::class.java)
        .locationDistrictQuery(param)
}
