/*
 * Holds the state of a quick-sign screen and sends quick-sign requests to SignRepository from
 * viewModelScope, so the request's coroutine is tied to this view model's lifetime.
 */
package com.fd.mod.login.account

import androidx.lifecycle.viewModelScope
import com.fd.mod.login.model.SignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.android.viewmodel.SimpleViewModel
import kotlinx.coroutines.launch

class DirectQuickSignViewModel: SimpleViewModel() {

    private val repository = SignRepository()

    /**
     * lateinit, so reading it before a caller assigns it throws.
     */
    lateinit var mSignInfo: SignInfo

    var switchAccountTraceId: String = ""

    var traceId: String? = null

    var source: String = "SWITCH"

    fun goSign(signParams: SignParams, callback: SimpleCallback<SignRes>) {
        viewModelScope.launch {
            // Overwrites whatever trace id the caller put in the params; it is an empty string
            // unless switchAccountTraceId was set first.
            signParams.switchAccountTraceId = switchAccountTraceId
            repository.quickSign(signParams, callback)
        }
    }

}
