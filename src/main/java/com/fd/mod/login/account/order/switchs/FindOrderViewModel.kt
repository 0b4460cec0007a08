/*
 * Shows an order view for a view type and switches to the account that view points at, storing the
 * new sign-in token before reporting success.
 */
package com.fd.mod.login.account.order.switchs

import com.fd.mod.login.model.DoSwitchParam
import com.fd.mod.login.model.OrderViewData
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import com.brimeto.uuid.sign.SignUtils
import unnamed.api

class FindOrderViewModel : SimpleViewModel() {

    fun getData(viewType: String, callback: SimpleCallback<OrderViewData>) {
        launch(callback) {
            val res = api.onOrderView(viewType)
            if (res.isSuccess) {
                callback.onSuccess(res.data!!)
            } else {
                callback.onError(res.message)
            }
        }
    }

    fun doSwitch(data: OrderViewData, callback: SimpleCallback<Boolean>) {
        launch(callback) {
            val res = api.switchAccount(
                DoSwitchParam(
                targetPhone = data.targetPhone,
                targetUuid = data.targetUuid,
                switchAccountTraceId = data.switchAccountTraceId
            ))
            // A successful reply without a token counts as a failure, so no token is saved.
            if (res.isSuccess && res.data?.token != null) {
                SignUtils.saveToken(res.data!!.token)
                // Reports the inverse of hadBindPhone, so true means the switched-to account has
                // no bound phone.
                callback.onSuccess(!res.data!!.hadBindPhone)
            } else {
                callback.onError(res.message)
            }
        }
    }

}
