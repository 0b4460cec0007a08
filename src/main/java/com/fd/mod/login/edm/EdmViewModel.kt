/*
 * Checks edmKey through signApi().edmCheck inside launch(callback); on success it stores the
 * returned data in orderData, and the server message goes to the callback either way.
 */
package com.fd.mod.login.edm

import com.fd.mod.login.model.OrderViewData
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import unnamed.signApi

class EdmViewModel : SimpleViewModel() {

    var edmKey: String? = null
    var orderData: OrderViewData? = null

    fun checkEdm(callback: SimpleCallback<String>) {
        launch(callback) {
            val authResult = signApi().edmCheck(edmKey)
            if (authResult.isSuccess) {
                orderData = authResult.data
                // On success a null message is passed as an empty string, while onError below
                // receives the message as is, possibly null.
                callback.onSuccess(authResult.message.orEmpty())
            } else {
                callback.onError(authResult.message)
            }
        }
    }

}
