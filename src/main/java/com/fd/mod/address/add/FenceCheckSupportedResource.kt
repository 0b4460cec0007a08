/*
 * Asks the address service whether fence checking is supported and returns the raw Resource for
 * the caller to inspect.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.fd.mod.address.model.FenceCheckSupportedInfo
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.Resource

suspend fun fenceCheckSupportedResource(): Resource<FenceCheckSupportedInfo> {
    return ServiceProvider.createService(AddressApiService::class.java).fenceCheckSupported()
}
