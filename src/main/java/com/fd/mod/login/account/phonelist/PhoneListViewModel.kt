/*
 * Keeps the phone entries of one account and either loads them or requests a switch code, with
 * each request run through launch together with the caller's callback. accountId must be set
 * before loadPhones is called, and loadPhones replaces the contents of phoneItems.
 */
package com.fd.mod.login.account.phonelist

import com.fd.mod.login.model.PhoneItem
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import unnamed.signApi
import unnamed.switchPhoneCodeCaptcha

internal class PhoneListViewModel : SimpleViewModel() {

    val phoneItems = mutableListOf<PhoneItem>()

    var token: String? = null

    var accountId: String? = null

    fun loadPhones(callback: SimpleCallback<String?>) {
        launch(callback) {
            val response = signApi().findPhoneAccount(accountId)
            if (response.isSuccess) {
                val phoneDatas = response.data?.phoneDtos
                // When the list is missing or empty, an error is reported and the earlier
                // phoneItems stay as they were, so this method never clears the list to empty.
                if (!phoneDatas.isNullOrEmpty()) {
                    phoneItems.clear()
                    phoneItems.addAll(phoneDatas)
                    callback.onSuccess(response.message)
                } else {
                    callback.onError(response.message)
                }
            } else {
                callback.onError(response.message)
            }
        }
    }

    fun sendCode(param: SwitchPhoneCodeParam, callback: SimpleCallback<Boolean>) {
        launch(callback) {
            // The callback is passed on, so switchPhoneCodeCaptcha reports the result itself.
            switchPhoneCodeCaptcha(param, callback)
        }
    }
}
