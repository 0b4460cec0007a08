/*
 * Fetches address-improvement info and hands its address, or an error, to a lifecycle-bound
 * callback through LifeScopeTask.
 */
package com.fd.mod.orders.viewmodels

import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.orders.TradeApi
import com.fd.mod.orders.models.AddressImproveInfo
import com.brimeto.android.ui.trade.model.address.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import unnamed.Resource
import unnamed.ViewModelBase

/** trade模块的viewModel
 */
class OrderVM: ViewModelBase() {
    fun checkAddressPop(lifeScopeCallback: LifecycleBoundData<Address>){
        LifeScopeTask<Address>(lifeScopeCallback).startTask {
            // withContext runs only the network call on the IO dispatcher. Execution then returns
            // to the task's own context before the result is posted to the callback.
            val r: Resource<AddressImproveInfo> = withContext(Dispatchers.IO) {
                TradeApi.factory.getInstance().checkAddressPop()
            }
            // A missing response payload and a missing address both end in postError(). Only a non-null
            // address reaches success.
            val address = r.data?.address
            if (address == null) {
                it.postError()
            } else {
                it.postSuccess(address)
            }
        }
    }
}
