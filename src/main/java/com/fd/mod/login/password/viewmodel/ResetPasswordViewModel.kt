/*
 * Drives an email password reset in three steps: send a code to an email, check the code the user
 * enters against the stored email, then submit the new password with the stored secret. Each step
 * launches a coroutine in the ViewModel scope, calls onStart, runs the sign API request on the IO
 * dispatcher, then calls exactly one of onError or onSuccess. The email field must be set before
 * verifyCode and resetPassword.
 */
package com.fd.mod.login.password.viewmodel

import com.fd.mod.login.model.PhoneVerifyParams
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SmsSendParam
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheKeys
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils
import unnamed.signApi

class ResetPasswordViewModel : ViewModel() {
    // 邮箱
    var email: String? = null

    /**
     * Sent only by resetPassword; nothing in this class assigns it, so the caller must set it
     * first.
     */
    var secret: String? = null

    // 发送邮箱验证码
    fun sentCaptchaCode(email: String, callback: SimpleCallback<Boolean>) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val param = SmsSendParam("", "SEND_CODE", email)
            callback.onStart()
// 协程开始
            val res = withContext(Dispatchers.IO) {
                signApi().emailCaptchaSend(param)
            }
            // 协程结束
            if (!res.isStatusSuccess || res.data != true) {
                callback.onError(res.message)
                return@launch
            }
            callback.onSuccess(res.data)
        }
    }

    /**
     * 验证邮箱 验证码
     *
     * @param captchaCode
     * @param callback
     */
    fun verifyCode(captchaCode: String, callback: SimpleCallback<String>) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val params = PhoneVerifyParams()
            // Uses the email field, not an argument, so a null field goes out as null.
            params.email = email
            params.captchaCode = captchaCode
            params.signFrom = "SEND_VERIFY"
            callback.onStart()
// 协程开始
            val res = withContext(Dispatchers.IO) {
                signApi().emailCaptchaVerify(params)
            }
            // 协程结束
            if (!res.isSuccess) {
                callback.onError(res.message)
                return@launch
            }
            // The request can succeed while the code is wrong; a false or missing checkResult
            // falls through to onError with the server message.
            if (res.data?.checkResult == true) {
                callback.onSuccess(res.message.orEmpty())
                return@launch
            }
            callback.onError(res.message)
        }
    }

    /**
     * 重置密码
     *
     * @param newPassword
     * @param confirmPassword
     * @param callback
     */
    fun resetPassword(newPassword: String, confirmPassword: String, callback: SimpleCallback<String>) {
        ViewModelScopeUtils.viewModelScope(this).launch {
            val params = SignParams()
            // A null email is sent as an empty login key.
            params.loginKey = email ?: ""
            params.secret = secret
            params.encryptSecret = CacheKeys.encrypt(newPassword)
            // Both entries are encrypted separately and never compared here.
            params.secondaryEncryptSecret = CacheKeys.encrypt(confirmPassword)
            // 协程开始
            callback.onStart()
            val res = withContext(Dispatchers.IO) {
                signApi().resetPassword(params)
            }
            // 协程结束
            if (!res.isStatusSuccess || res.data != true) {
                callback.onError(res.message)
                return@launch
            }
            callback.onSuccess(res.message.orEmpty())
        }
    }
}
