/*
 * Asks the trade-center service, on the IO dispatcher, whether reversal is allowed. It publishes
 * the answer in a state flow that observers can collect.
 */
package com.brimeto.android.ui.account.data

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.net.GwApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * 取消订单是否显示
 *
 */
class SelfReverseIsActiveDataCase {
    /**
     * Stays null until a successful response arrives. A failed status or a thrown exception leaves
     * the previous value untouched.
     */
    val isActiveFlow = MutableStateFlow<Boolean?>(null)
    suspend fun execute() {
        try {
            val resp = withContext(Dispatchers.IO) {
                ServiceProvider.getService(GwApi.TradeCenterApi::class.java)
                    .checkCanReverse()
            }
            if (resp.isStatusSuccess) {
                isActiveFlow.value = resp.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

}
