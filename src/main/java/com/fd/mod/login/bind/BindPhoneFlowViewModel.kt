/*
 * Forwards the steps of changing a bound phone number to one shared SignRepository: sending an SMS
 * code, verifying the current number, and rebinding. Each call starts its own coroutine in the
 * view model scope and returns at once. Results reach the caller only through the SimpleCallback
 * it passes in.
 */
package com.fd.mod.login.bind

import com.fd.mod.login.model.CaptchaVerifySourceRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import kotlinx.coroutines.launch
import unnamed.ViewModelScopeUtils

class BindPhoneFlowViewModel : SimpleViewModel() {

    private val signRepository = SignRepository()

    fun sendCaptcha(number: String, signFrom: String, verifyToken: String?, callback: SimpleCallback<Boolean>) {
        // 调用sendSms发送短信
        ViewModelScopeUtils.getViewModelScope(this).launch {
            // The SMS request carries the verification token, which may be null.
            signRepository.sendSms(
                SmsSendParam(
                    number,
                    signFrom,
                    verifyToken = verifyToken
                ),
                callback = callback
            )
        }
    }

    fun verifySourcePhone(number: String, captchaCode: String, callback: SimpleCallback<CaptchaVerifySourceRes>) {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            signRepository.verifySourcePhone(number, captchaCode, callback)
        }
    }

    /**
     * The source number may be null and is passed to the repository unchanged along with the
     * secret and token.
     */
    fun rebindPhone(number: String, sourceNumber: String?, secret:String, verifyToken: String? ,callback: SimpleCallback<Boolean>) {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            signRepository.rebindPhone(number, sourceNumber, secret, verifyToken, callback)
        }
    }

}
