/*
 * Obtains an AddressApiService from ServiceProvider and returns getAddressSaveSuccessTip's
 * Resource, whose CommonDataResult carries an AddressSaveSuccessTip alongside an Any type
 * argument.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.AddressSaveSuccessTip
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import unnamed.Resource

fun fetchAddressSaveSuccessTip(): Resource<CommonDataResult<Any, AddressSaveSuccessTip>> {
    return ServiceProvider.createService(AddressApiService::class.java).getAddressSaveSuccessTip()
}
