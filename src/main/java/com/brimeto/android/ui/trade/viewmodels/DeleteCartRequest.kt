/*
 * Deletes carts through CartApi on ioDispatcher, showing loading while it runs. It then drops them
 * from the selection and posts the response to deleteLiveData.
 */
package com.brimeto.android.ui.trade.viewmodels

import com.brimeto.android.component.Event
import com.brimeto.android.ui.trade.api.CartApi
import kotlinx.coroutines.withContext

internal suspend fun CartViewModel.deleteCartRequest(
    cartIds: List<Long>
) {
    loadingLiveData.value = (Event(true))
    val resp = try {
        val result = withContext(ioDispatcher) {
            CartApi.deleteCart(cartIds)
        }
        loadingLiveData.value = Event(false)
        result
    } catch (e: Throwable) {
        e.printStackTrace()
        loadingLiveData.value = Event(false)
        null
    }
    if (resp != null) {
        // The selection is pruned only on success, but a failed response is still posted so
        // observers can react.
        if (resp.isSuccess()) {
            cartSelectManager.removeCarts(cartIds)
        }
        deleteLiveData.value = (Event(resp))
    }
}
