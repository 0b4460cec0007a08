/*
 * Holds phone-verification state and forwards SMS sending and sign-in to a SignRepository, each
 * inside a viewModelScope coroutine that reports through a SimpleCallback. newAccount must be set
 * before signing, since it is written into the sign parameters.
 */
package com.fd.mod.login.sign

import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class PhoneVerifyViewModel : ViewModel() {
    val repository = SignRepository()
    var phoneNumber: String = ""
    var nonce: String? = null
    var captchaTicket: String? = null
    var sessionToken: String? = null
    var smsCode: String? = null
    var retryCount: Int = 0
    var newAccount: Boolean = false

    /**
     * An unset phoneNumber is sent as an empty string, and the second SmsSendParam argument is
     * always null.
     */
    fun requestPhoneCode(taskCallback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            repository.sendSms(
                SmsSendParam(phoneNumber, null),
                taskCallback
            )
        }
    }

    fun sign(isQuick: Boolean, signParams: SignParams, taskCallback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            // Overwrites any registerNewAccountTag the caller set on signParams.
            signParams.registerNewAccountTag = newAccount
            if (isQuick) {
                repository.quickSign(signParams, taskCallback)
            } else {
                repository.sign(signParams, taskCallback)
            }
        }
    }

    /**
     * Behaves like sign with isQuick false.
     */
    fun signThird(params: SignParams, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            params.registerNewAccountTag = newAccount
            repository.sign(params, callback)
        }
    }
}
