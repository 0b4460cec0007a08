/*
 * Obtains an AddressApiService from ServiceProvider and returns addressLocateTip's Resource, whose
 * CommonDataResult carries an AddressLocateTip alongside an Any type argument.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import unnamed.Resource

fun fetchAddressLocateTip(): Resource<CommonDataResult<Any, AddressLocateTip>> {
    return ServiceProvider.createService(AddressApiService::class.java).addressLocateTip()
}
