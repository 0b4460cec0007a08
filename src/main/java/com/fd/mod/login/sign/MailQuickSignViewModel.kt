/*
 * Holds state for an email quick sign-in screen and forwards its two requests to a SignRepository.
 * Each request runs in a viewModelScope coroutine, so it stops if the ViewModel is cleared, and
 * its result reaches the caller only through the given SimpleCallback.
 */
package com.fd.mod.login.sign

import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.model.SignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel

class MailQuickSignViewModel : ViewModel() {
    val repository = SignRepository()
    var signInfo: SignInfo? = null
    var authToken: String? = null
    var redirectUrl: String? = null

    var phoneNumber: String? = null

    fun sendEmail(email: String, callback: SimpleCallback<SendEmailData>) {
        viewModelScope.launch {
            repository.sendEmail(email, callback)
        }
    }

    fun sign(signParams: SignParams, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            repository.quickSign(signParams, callback)
        }
    }

}
