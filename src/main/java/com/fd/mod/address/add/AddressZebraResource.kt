/*
 * Fetches the address zebra resource from AddressApiService as a map from string keys to raw Gson
 * JSON objects.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.JsonObject
import unnamed.Resource

suspend fun zebraResource(): Resource<Map<String, JsonObject>> {
    return ServiceProvider.createService(AddressApiService::class.java).getAddressZebraResource()
}
