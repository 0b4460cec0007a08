/*
 * Drives a phone captcha flow. sendSms asks the server to text a code, and verifyCode checks a
 * code against phoneNum. Each entry launches on viewModelScope and calls a suspend Impl. The Impl
 * gets ModifyNetApi from ServiceProvider, calls onStart, then reports onSuccess, onError with the
 * server message, or onThrowable.
 */
package com.fd.mod.debugsetting.modifyuuid

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ViewModelBase
import unnamed.viewModelScope

class ModifyUuidViewModel : ViewModelBase() {

    var uuid: String? = null

    var token: String? = null

    var captchaCode: String? = null
    var ticket: String? = null
    /**
     * resendSms and verifyCode do nothing at all, not even onStart, while this is null; sendSms
     * does not assign it.
     */
    var phoneNum: String? = null

    fun resendSms(taskCallback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            phoneNum?.let { sendSms(it, taskCallback) }
        }
    }

    fun sendSms(phoneNum: String, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            sendSmsImpl(phoneNum, callback)
        }
    }

    suspend fun sendSmsImpl(phoneNum: String, callback: SimpleCallback<Boolean>) {
        // Every callback, including onStart, is invoked on the IO dispatcher, not on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            try {
                callback.onStart()

                val name=ModifyNetApi::class.java
                val res= ServiceProvider.getService(name).settingCaptchaSend(phoneNum)

                // A success status with data of false or null still counts as failure and goes to
                // onError.
                if (res.isStatusSuccess && res.data == true) {
                    callback.onSuccess(res.data)
                } else {
                    callback.onError(res.message)
                }
            } catch (ex: Exception) {
                callback.onThrowable(ex)
            }
        }
    }

    /*校验验证码*/
    fun verifyCode(captchaCode: String, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            phoneNum?.let { verifyCodeImpl(it, captchaCode, callback) }
        }
    }

    suspend fun verifyCodeImpl(
        phoneNum: String, captchaCode: String,
        callback: SimpleCallback<Boolean>
    ) {
        withContext(Dispatchers.IO) {
            try {
                callback.onStart()

                val name=ModifyNetApi::class.java
                val res= ServiceProvider.getService(name).settingCaptchaVerify(phoneNum, captchaCode)

                // onSuccess needs both a success status and checkResult exactly true; null data or
                // a false result goes to onError with res.message.
                if (res.isStatusSuccess) {
                    if (res.data?.checkResult == true) {
                        callback.onSuccess(true)
                    } else {
                        callback.onError(res.message)
                    }
                } else {
                    callback.onError(res.message)
                }
            } catch (ex: Exception) {
                callback.onThrowable(ex)
            }
        }
    }
}
