/*
 * Posts an address, already built as a JsonObject, to AddressApiService and returns the saved
 * Address in a Resource.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.JsonObject
import unnamed.Resource

suspend fun saveAddressResource(json: JsonObject): Resource<Address> {
    return ServiceProvider.createService(AddressApiService::class.java)
        .saveAddress(json)
}
