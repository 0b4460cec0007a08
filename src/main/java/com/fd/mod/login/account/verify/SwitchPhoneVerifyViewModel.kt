/*
 * Holds the state of one switch-account flow and runs its two network calls inside launch with the
 * caller's callback. sendCode hands the callback to switchPhoneCodeCaptcha, which reports the
 * outcome itself. submit calls switchAccount, saves the returned token and keeps the result for
 * the activity to read after onSuccess.
 */
package com.fd.mod.login.account.verify

import com.fd.mod.login.model.DoSwitchParam
import com.fd.mod.login.model.DoSwitchRes
import com.fd.mod.login.model.PhoneItem
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import com.brimeto.uuid.sign.SignUtils
import unnamed.signApi
import unnamed.switchPhoneCodeCaptcha

class SwitchPhoneVerifyViewModel : SimpleViewModel() {

    /**
     * Set by the activity in onCreate; any read before that throws.
     */
    lateinit var mParam: PhoneItem
    var traceId = ""
    var targetUrl: String? = null
    /**
     * Stays null until a submit returns success with a token.
     */
    var switchResult: DoSwitchRes? = null

    fun sendCode(params: SwitchPhoneCodeParam, callback: SimpleCallback<Boolean>) {
        launch(callback) {
            switchPhoneCodeCaptcha(params, callback)
        }
    }

    fun submit(params: DoSwitchParam, callback: SimpleCallback<String>) {
        launch(callback) {
            val res = signApi().switchAccount(params)
            if (res.isSuccess) {
                // A successful switch only counts when it returns a new token
                if (res.data?.token != null) {
                    SignUtils.saveToken(res.data!!.token)
                    // Stored before onSuccess so the activity's callback can read it.
                    switchResult = res.data
                    callback.onSuccess(res.message.orEmpty())
                } else {
                    callback.onError(res.message)
                }
            } else {
                callback.onError(res.message)
            }
        }
    }
}
