/*
 * Builds a JSON body from the query parameters of authUri, sends it through SignApi's
 * silentAuthorize off the main thread, and publishes the outcome in uiState. Callers set authUri
 * before calling silentAuthorize, since the URI is read only when the coroutine starts. A null
 * authUri sends an empty body.
 */
package com.fd.mod.login.auth

import android.net.Uri
import com.fd.mod.login.net.SignApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import com.brimeto.android.model.auth.AuthSuccessInfo
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ViewModelScopeUtils

class SilentOpenAuthViewModel : ViewModel() {
    var authUri: Uri? = null
    val uiState = MutableLiveData<UiState<AuthSuccessInfo>>()

    fun silentAuthorize() {
        ViewModelScopeUtils.getViewModelScope(this).launch {
            try {
                val params = JsonObject()
                val uri = authUri
                // Every query name becomes a string property. For a repeated name,
                // getQueryParameter returns the first value, so later values are dropped.
                uri?.queryParameterNames?.forEach { name ->
                    params.addProperty(name, uri.getQueryParameter(name))
                }
                // The request runs on the IO dispatcher, and execution comes back to the view
                // model scope's dispatcher before uiState is assigned.
                val res = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(SignApi::class.java)
                        .silentAuthorize(params)
                }
                if (res.isStatusSuccess) {
                    val authSuccessInfo = res.data
                    // A success status with null data is still reported as an Error, with no
                    // message.
                    if(authSuccessInfo != null) {
                        uiState.value = UiState.Data(authSuccessInfo)
                    } else{
                        uiState.value = UiState.Error()
                    }
                } else {
                    uiState.value = UiState.Error(res.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancelling the scope also throws into this catch, so the check skips assigning
                // uiState once the coroutine is no longer active.
                if (isActive) {
                    uiState.value = UiState.Error(e)
                }
            }
        }
    }
}
