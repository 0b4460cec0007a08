/*
 * Obtains an AddressApiService from ServiceProvider and returns the Resource from
 * getAddressPickUpDetail for the given address id.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.address.Address
import unnamed.Resource

fun fetchAddressPickUpDetail(id: Long): Resource<Address> {
    return ServiceProvider.createService(AddressApiService::class.java).getAddressPickUpDetail(id)
}
