/*
 * Loads the address list on the IO dispatcher and passes it, or the error's code and message, to
 * the task.
 */
package com.fd.mod.trade.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.trade.serviceapi.AddressApi
import com.brimeto.android.ui.trade.model.address.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LifeScopeTask<List<Address>>.getAddressListTask() {
    val res =
        withContext(Dispatchers.IO) {
            AddressApi.createApi()
                .addressList()
        }
    if (!res.isSuccess) {
        postError(res.code, res.message)
        return
    }
    // A success response with null data throws here.
    postSuccess(res.data!!)
}
