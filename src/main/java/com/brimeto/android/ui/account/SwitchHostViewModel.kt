/*
 * Switches the app to a given UUID by removing the stored token, saving the UUID under TEST_UUID
 * and requesting a fresh token. FUUID only takes the new UUID once a token comes back. Both
 * methods run in viewModelScope and report start, a success flag or the exception through the
 * SimpleCallback.
 */
package com.brimeto.android.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.util.LocalStorage
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.FUUID
import com.brimeto.uuid.repository.TokenRepository
import kotlinx.coroutines.launch

class SwitchHostViewModel : ViewModel() {
    val tokenRepository = TokenRepository()

    fun switchTestUUid(uuid: String, isOpenTest: Boolean, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                //清空数据并获取新数据
                LocalStorage.remove("token")

                if (isOpenTest) {
                    LocalStorage.put("TEST_UUID",uuid)
                }

                val tokenRsp = tokenRepository.requestToken()
                // A null token response leaves FUUID unchanged and reports false rather than an
                // error.
                tokenRsp?.let { FUUID.updateUuid(uuid) }
                callback.onSuccess(tokenRsp != null)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    fun resetUUid(uuid: String, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                //清空已有数据，再重新获取
                ServiceProvider.clear()
                LocalStorage.remove("token")

                LocalStorage.put("TEST_UUID",uuid)

                val tokenRsp = tokenRepository.requestToken()
                tokenRsp?.let { FUUID.updateUuid(uuid) }
                callback.onSuccess(tokenRsp != null)
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

}
