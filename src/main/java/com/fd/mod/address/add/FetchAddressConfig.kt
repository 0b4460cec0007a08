/*
 * Obtains an AddressApiService from ServiceProvider and returns its addressConfig Resource, a map
 * of String keys to AddressControlSet.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.AddressControlSet
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource

fun fetchAddressConfig(): Resource<HashMap<String, AddressControlSet>> {
    return ServiceProvider.createService(AddressApiService::class.java).addressConfig()
}
