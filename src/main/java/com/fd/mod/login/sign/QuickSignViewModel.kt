/*
 * Holds the QuickSignInfo for the screen and runs quick sign-in requests through SignRepository in
 * a coroutine.
 */
package com.fd.mod.login.sign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fd.mod.login.model.QuickSignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.utils.SignRepository
import com.brimeto.android.viewmodel.SimpleCallback
import kotlinx.coroutines.launch

class QuickSignViewModel : ViewModel() {

    private val repository = SignRepository()

    /**
     * Must be set before it is read; QuickSignActivity sets it in onCreate before any view code
     * uses it.
     */
    lateinit var data: QuickSignInfo

    fun sign(signParams: SignParams, callback: SimpleCallback<SignRes>) {
        // Launched in viewModelScope, so the request is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            repository.quickSign(signParams, callback)
        }
    }
}
