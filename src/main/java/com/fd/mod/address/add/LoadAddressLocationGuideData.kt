/*
 * Loads the locate tip shown by the address location guide and stores its first entry in
 * AddAddressRepository.cachedLocateTip. On the IO dispatcher it first tries the Zebra preload
 * cache, then falls back to a network fetch of the same resource id. Any failure leaves the cached
 * tip unchanged.
 */
package com.fd.mod.address.add

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.zebra.Zebra
import com.fd.zebra.ZebraApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.address.AddressLocateTip
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAddressLocationGuideData() {
    try {
        withContext(Dispatchers.IO) {
            val response: CommonDataResult<Any?, AddressLocateTip?>? = run {
                // Prefer the preloaded resource, waiting briefly for the preload to finish
                if (Zebra.pids.contains(1874)) {
                    if (!Zebra.loaded.get()) {
                        try {
                            // Blocks for at most 500 ms; after a timeout or an interrupt it still
                            // checks the cache and then fetches.
                            Zebra.getReadyLatch().await(500L, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    val preloaded = Zebra.resourceCache[1874.toString()] as JsonObject?
                    if (preloaded != null) {
                        // The entry is removed once read, so a later call goes to the network
                        // instead of reusing it.
                        Zebra.resourceCache.remove(1874.toString())
                        val typeToken = AddressLocateTipResultTypeToken()
                        return@run GsonHolder.getInstance()
                            .fromJson<CommonDataResult<Any?, AddressLocateTip?>>(preloaded, typeToken.type)
                    }
                }
                val resource = ServiceProvider.createService(ZebraApi::class.java).fetchZebraResource(1874)
                // A failed fetch yields null, which skips the update.
                if (resource.isSuccess) {
                    val typeToken = AddressLocateTipResultFallbackTypeToken()
                    GsonHolder.getInstance()
                        .fromJson<CommonDataResult<Any?, AddressLocateTip?>>(resource.data as JsonElement?, typeToken.type)
                } else {
                    null
                }
            }
            // Only a non-null first item overwrites the cache, so an empty list keeps the previous
            // tip.
            if (response?.list?.firstOrNull() != null) {
                AddAddressRepository.cachedLocateTip = response.list.firstOrNull()
            }

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
