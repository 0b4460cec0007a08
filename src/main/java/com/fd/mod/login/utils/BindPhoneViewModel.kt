/*
 * Exposes two phone-binding actions to the UI. Each one starts a coroutine in viewModelScope, so
 * the work is cancelled when the ViewModel is cleared, and passes its arguments and the caller's
 * callback on to one shared SignRepository.
 */
package com.fd.mod.login.utils

import com.fd.mod.login.model.BindCheckRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import androidx.lifecycle.viewModelScope

/**
 * 绑定手机号用 ViewModel。
 */
class BindPhoneViewModel : BaseViewModel() {
    val repository = SignRepository()

    fun checkBind(orderNo: String, callback: SimpleCallback<BindCheckRes>) {
        viewModelScope.launch {
            repository.quickBindCheck(orderNo, callback)
        }
    }

    fun quickSign(phoneNum: String, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            // The sign request always uses the phone number as loginKey and the fixed type
            // PHONE_QUICK, so callers cannot pick another sign type here.
            repository.sign(SignParams().apply {
                this.loginKey = phoneNum
                this.type = "PHONE_QUICK"
            }, callback)
        }
    }
}
