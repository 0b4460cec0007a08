/*
 * Sends a GoogleAddressMatchParam to AddressApiService and returns the matched Address wrapped in
 * a Resource.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.GoogleAddressMatchParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.Resource

suspend fun googleAddressMatchResource(param: GoogleAddressMatchParam): Resource<Address> {
    // The service is created through ServiceProvider on each call; nothing is kept here between
    // calls.
    return ServiceProvider.createService(AddressApiService::class.java)
        .googleAddressMatch(param)
}
