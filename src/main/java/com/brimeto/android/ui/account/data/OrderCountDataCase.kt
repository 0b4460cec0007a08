/*
 * Loads per-type order counts from the trade center API on the IO dispatcher and stores the
 * response data in a state flow that stays null until a successful fetch sets it.
 */
package com.brimeto.android.ui.account.data

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.OrderCountResp
import com.brimeto.android.net.GwApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class OrderCountDataCase {
    private val _orderCountState = MutableStateFlow<OrderCountResp?>(null)
    val orderCountState = _orderCountState

    suspend fun execute() {
        try {
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.getService(GwApi.TradeCenterApi::class.java).fetchOrderTypeCount()
            }
            // A failed status or a thrown exception leaves the previous counts untouched.
            if (result.isStatusSuccess) {
                _orderCountState.value = result.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
