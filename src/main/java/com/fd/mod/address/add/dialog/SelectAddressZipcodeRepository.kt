/*
 * Fetches the zipcodes for a region id on the IO dispatcher and turns the Resource into an Output.
 * A non-success status becomes a failure carrying its message. A success with null or empty data
 * becomes a failure without one.
 */
package com.fd.mod.address.add.dialog

import com.fd.mod.address.AddressApiService
import com.brimeto.android.di.service.client.ServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Output

class SelectAddressZipcodeRepository {


    suspend fun getZipcodeList(regionId: String): Output<List<String>> {
        val resource = withContext(Dispatchers.IO) {
            // A new service instance is created on every call.
            ServiceProvider.createService(AddressApiService::class.java)
                .zipcodeFromDivisionId(regionId)
        }
        return if (resource.isStatusSuccess.not()) {
            Output.failure(resource.message)
        } else {
            val data = resource.data
            // An empty zipcode list is reported as a failure
            if (data == null || data.isEmpty()) {
                Output.failure()
            } else {
                Output.success(data)
            }
        }
    }
}
