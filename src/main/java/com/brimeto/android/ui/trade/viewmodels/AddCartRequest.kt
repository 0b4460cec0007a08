/*
 * Adds a SKU with a target quantity to a cart through CartApi on ioDispatcher. It shows loading
 * while the call runs and publishes the response as an Event on editCartLiveData.
 */
package com.brimeto.android.ui.trade.viewmodels

import unnamed.Resource
import com.brimeto.android.component.Event
import com.brimeto.android.ui.trade.api.CartApi
import com.brimeto.android.ui.trade.model.cart.EditCartResp
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.addCartRequest(
    cartId: Long,
    skuId: Long,
    finalNum: Int
) {
    loadingLiveData.value = Event(true)
    val resp: Resource<EditCartResp>? = try {
        val result = withContext(ioDispatcher) {
            CartApi.addCart(
                cartId = cartId,
                skuId = skuId,
                finalNum = finalNum
            )
        }
        loadingLiveData.value = Event(false)
        result
    } catch (e: Throwable) {
        loadingLiveData.value = Event(false)
        null
    }
    // A thrown exception leaves resp null, so nothing is posted here and the only signal is
    // loading turning false.
    resp?.let { editCartLiveData.value = Event(it) }
}
