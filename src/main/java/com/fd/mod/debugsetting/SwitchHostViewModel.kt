/*
 * Two debug actions switch the test UUID, refresh the token through the shared TokenRepository,
 * and pass the UUID to FUUID only when a token comes back. Both run on viewModelScope and report
 * through the SimpleCallback: onStart first, then onSuccess with whether a token was obtained, or
 * onThrowable for any exception.
 */
package com.fd.mod.debugsetting

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.FUUID
import com.brimeto.uuid.repository.TokenRepository
import kotlinx.coroutines.launch
import unnamed.AppContextHolder2
import unnamed.KeyValueStore
import unnamed.PreferenceStore
import unnamed.ViewModelBase
import unnamed.viewModelScope

/**
 * 切换域名
 */
class SwitchHostViewModel : ViewModelBase() {
    val tokenRepository = TokenRepository()


    /**
     * Always writes TEST_UUID before refreshing, so the new value stays saved even when the
     * refresh returns null.
     */
    fun resetUUid(uuid: String, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                ServiceProvider.domainConfigs
                KeyValueStore.put("token", AppContextHolder2.get())
                PreferenceStore.putString("TEST_UUID", uuid)
                val token =
                    tokenRepository.refreshToken()
                if (token != null) {
                    FUUID.refreshSdcardUUID(uuid)
                }
                callback.onSuccess(token != null)

            } catch (ex: Exception) {
                callback.onThrowable(ex)
            }
        }
    }

    /**
     * Differs from resetUUid only in writing TEST_UUID when isOpenTest is true. When it is false,
     * the token refresh and FUUID update still run with the uuid argument.
     */
    fun switchTestUUid(uuid: String, isOpenTest: Boolean, callback: SimpleCallback<Boolean>) {
        viewModelScope.launch {
            try {
                callback.onStart()
                KeyValueStore.put("token", AppContextHolder2.get())
                if (isOpenTest) {
                    PreferenceStore.putString("TEST_UUID", uuid)
                }
                val token =
                    tokenRepository.refreshToken()
                if (token != null) {
                    FUUID.refreshSdcardUUID(uuid)
                }
                callback.onSuccess(token != null)
            } catch (ex: Exception) {
                callback.onThrowable(ex)
            }
        }
    }
}
