/*
 * Fetches share info for the current itemId, stores it with defaults filled in as shareData and
 * reports through the callback.
 */
package com.brimeto.android.viewmodel

import com.fd.mod.itemdetail.net.DetailNetApi
import com.fd.mod.share.ShareData
import com.brimeto.android.di.service.client.ServiceProvider
import unnamed.ShareDefaults

fun ItemDetailActivityViewModel.shareDataRequest(callback: SimpleCallback<ShareData>) {
    try {
        val api = ServiceProvider.createService(DetailNetApi::class.java)
        val response = api.detailShareInfo(itemId)
        if (response.isSuccess) {
            response.data.also {
                shareData = ShareDefaults().fillDefaults(response.data!!)
                callback.onSuccess(it!!)
            }
        } else {
            callback.onError(response.message)
        }
    } catch (e: Exception) {
        // Any exception from service creation or the request goes to onThrowable instead of
        // escaping to the coroutine.
        callback.onThrowable(e)
    }
}
