/*
 * Sends collected user address data to the service and discards the result; exceptions are printed
 * and swallowed so callers continue.
 */
package com.fd.mod.address.add

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import com.google.gson.JsonObject

suspend fun commitAddressUserCollect(json: JsonObject) {
    try {
        ServiceProvider.createService(AddressApiService::class.java).addressUserCommitCollect(json)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
