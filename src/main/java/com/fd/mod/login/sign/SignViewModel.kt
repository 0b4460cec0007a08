/*
 * Holds the state of one sign-in or sign-up flow and forwards each request to SignRepository from
 * viewModelScope, so running work stops when the ViewModel is cleared. Results return through
 * bindAddressPhoneLiveData or the caller's SimpleCallback. An in-memory throttle remembers the
 * last SMS number.
 */
package com.fd.mod.login.sign

import android.os.SystemClock

import com.fd.mod.login.model.BindAddressPhoneRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SmsSendParam
import com.fd.mod.login.model.ThirdSign
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SignViewModel : ViewModel() {
    var email: String? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var smsTicket: String? = null
    var thirdSignToken: String? = null
    var birthday: String? = null
    var registerNewAccountTag = false
    private var lastRequestedNumber: String? = null
    private var lastRequestTimeMs: Long = 0L

    val repository = SignRepository()
    var thirdSigns: MutableList<ThirdSign> = mutableListOf()

    /**
     * 获取绑定的手机号
     */
    var bindAddressPhoneLiveData = MutableLiveData<BindAddressPhoneRes>()

    fun requestAvailablePhoneNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher, so postValue is needed; setValue may only be called
            // on the main thread.
            bindAddressPhoneLiveData.postValue(repository.fetchBindAddressPhone())
        }
    }


    /**
     * 发送验证码
     */
    fun sendSms(param: SmsSendParam, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            repository.sendSms(param, callback)
        }
    }

    fun rememberRequestedNumber(number: String) {
        if (number.isEmpty()) return
        lastRequestedNumber = number
        // Only the latest number is kept, and elapsedRealtime is monotonic, so changing the wall
        // clock cannot shorten the wait.
        lastRequestTimeMs = SystemClock.elapsedRealtime()
    }

    fun isRecentlySentTo(number: String): Boolean {
        val last = lastRequestedNumber ?: return false
        if (number.isEmpty() || number != last) return false
        // Example: if the number was remembered at 100000 ms and is checked at 130000 ms, 30000 <
        // 60000 gives true; checked at 160000 ms it gives false.
        return android.os.SystemClock.elapsedRealtime() - lastRequestTimeMs < RESEND_INTERVAL_MS
    }


    /**
     * 登录/注册
     */
    fun sign(params: SignParams, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            // The flag is copied into params when the coroutine runs, overwriting whatever the
            // caller set.
            params.registerNewAccountTag = registerNewAccountTag
            repository.sign(params, callback)
        }
    }


    companion object {
        /** 重发间隔（毫秒） */
        private const val RESEND_INTERVAL_MS = 60_000L
    }

}
