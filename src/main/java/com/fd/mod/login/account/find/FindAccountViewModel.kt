/*
 * Holds state for finding an account by phone. `requestPhoneCode` sends an SMS to the area code
 * joined with the phone number, and `verifyCode` checks a code through `signApi`, succeeding only
 * when the server's `checkResult` is true. `verifyToken`, `account`, `tempToken` and `sessionId`
 * are kept for callers, and no method here reads them.
 */
package com.fd.mod.login.account.find

import androidx.lifecycle.viewModelScope
import com.fd.mod.login.model.PhoneVerifyParams
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import kotlinx.coroutines.launch
import unnamed.signApi

class FindAccountViewModel : SimpleViewModel() {
    private val signRepository = SignRepository()
    var areaCode: String = ""
    var phone: String = ""
    var verifyToken: String = ""
    var account = ""
    var tempToken: String? = null
    var sessionId: String? = null

    fun requestPhoneCode(taskCallback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            // Joined with no separator, so area code "86" and phone "123" give "86123".
            val params = SmsSendParam(areaCode + phone, null)
            signRepository.sendSms(params, taskCallback)
        }
    }

    fun verifyCode(params: PhoneVerifyParams ,callback: SimpleCallback<String>) = launch(callback) {
        val response = signApi().captchaVerify(params)
        if (!response.isSuccess) {
            callback.onError(response.message)
            return@launch
        }
        // A successful call can still fail the check, and then the server message goes to
        // `onError`.
        if (response.data!!.checkResult) {
            // A null message becomes an empty string because the callback takes a non-null
            // `String`.
            callback.onSuccess(response.message.orEmpty())
        } else {
            callback.onError(response.message)
        }
    }

}
