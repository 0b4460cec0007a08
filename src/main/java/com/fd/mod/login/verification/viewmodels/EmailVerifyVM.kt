/*
 * Holds the state for an email verification flow: page-name constants, the time of the last send,
 * and a LiveData of single-use page events. Each send method launches a coroutine in the scope
 * that ViewModelScopeUtils returns for this view model and passes the email and the caller's
 * callback on to SignRepository.
 */
package com.fd.mod.login.verification.viewmodels

import android.os.SystemClock
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import unnamed.SingleEvent
import unnamed.ViewModelScopeUtils

class EmailVerifyVM : SimpleViewModel() {
    companion object {
        const val PAGE_VERIFY = "PAGE_VERIFY"
        const val PAGE_SENDED = "PAGE_SENDED"
        const val PAGE_RESULT = "PAGE_RESULT"
    }

    private val repository = SignRepository()

    /**
     * Starts at the moment this view model is created. It uses the boot-relative elapsedRealtime
     * clock, so gaps against later elapsedRealtime readings are not affected by wall-clock
     * changes.
     */
    var lastSendTime: Long = SystemClock.elapsedRealtime()
    val pageState = MutableLiveData<SingleEvent<String>>()

    fun sendEmail(email: String, callback: SimpleCallback<SendEmailData>) {
        ViewModelScopeUtils.getViewModelScope(this).launch { repository.sendEmail(email, callback) }
    }

    fun checkAndSendEmail(email: String, callback: SimpleCallback<CheckAndSendEmailRes>) {
        ViewModelScopeUtils.getViewModelScope(this).launch { repository.checkAndSendEmail(email, callback) }
    }
}
