/*
 * Loads the coupon count off the main thread. On success the count goes to stateFlow. On failure
 * an error goes out through the channel exposed as flow: a String message for a failed status, or
 * the Exception itself.
 */
package com.fd.mod.account.coupon

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.ui.trade.model.CouponStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext

class CouponCountDataCase {
    val stateFlow = MutableStateFlow<CouponStat?>(null)
    /**
     * A default Channel has no buffer. Each send suspends until a collector of flow receives it,
     * so on error get() does not return until something collects.
     */
    private val channel = Channel<Any>()
    val flow: Flow<Any> = channel.receiveAsFlow()

    suspend fun get() {
        try {
            val resource = withContext(Dispatchers.IO) {
                ServiceProvider.getService(CouponApiService::class.java).getCouponCount()
            }
            if (resource.isStatusSuccess) {
                // If a success carries null data, !! throws here. That exception is caught below
                // and sent as an error.
                stateFlow.value = resource.data!!
            } else {
                // A null message is sent as an empty String.
                channel.send(resource.message.orEmpty())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            channel.send(e)
        }
    }
}
