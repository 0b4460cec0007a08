/*
 * Forwards a caller-built JSON object unchanged to the order address change endpoint and returns
 * its Resource<Address>.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.JsonObject
import unnamed.Resource

suspend fun changeOrderAddressResource(
    json: JsonObject
): Resource<Address> {
    return ServiceProvider.createService(AddressApiService::class.java)
        .changeOrderAddress(json)
}
