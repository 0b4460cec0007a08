/*
 * Obtains an AddressApiService from ServiceProvider and returns the Resource holding the Address
 * list from addressList.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import com.google.gson.JsonObject
import unnamed.Resource

fun fetchAddressList(): Resource<List<Address>> {
    val apiService = ServiceProvider.createService(AddressApiService::class.java)
    // A new, empty JsonObject is the call's only argument; no fields are set on it.
    return apiService.addressList(JsonObject())
}
