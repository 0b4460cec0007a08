/*
 * Holds the parameters of an open-auth deep link and runs two network calls with them, publishing
 * each outcome as a UiState through LiveData. parseIntent fills appId, redirectUri and state from
 * the intent's data URI, and authorize and getAppInfo then read those fields, so parsing has to
 * come first. Each call runs its SignApi request on the IO dispatcher and then posts Data. It
 * posts Error instead when the response fails, carries no data or throws.
 */
package com.fd.mod.login.auth

import android.content.Intent
import com.fd.mod.login.net.SignApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.UiState
import com.brimeto.android.model.auth.AuthSuccessInfo
import com.brimeto.android.model.auth.ThirdAppInfo
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class OpenAuthViewModel : ViewModel() {

    var appId: String? = null
    var redirectUri: String? = null
    var state: String? = null

    val appInfoState =  MutableLiveData<UiState<ThirdAppInfo>>()
    val authState =  MutableLiveData<UiState<AuthSuccessInfo>>()

    /**
     * Returns true when no app id was found, so true means the link cannot be used; if the intent
     * has no data URI, the fields keep any earlier values.
     */
    fun parseIntent(intent: Intent) : Boolean{
        intent.data?.apply {
            appId = getQueryParameter("app_id")
            redirectUri = getQueryParameter("redirect_uri")
            state = getQueryParameter("state")
        }
        return appId.isNullOrEmpty()
    }

    fun authorize() {
        viewModelScope.launch {
            try {
                // The fields are read when this coroutine body runs, not when authorize is called.
                val json = JsonObject().apply {
                     addProperty("appId",appId)
                     addProperty("redirectUri",redirectUri)
                     addProperty("state",state)
                }
                val resource = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(SignApi::class.java).authorize(json)
                }
                if (!resource.isSuccess()) {
                    authState.value = UiState.Error(resource.error)
                    return@launch
                }
                val data = resource.data
                if (data == null) {
                    authState.value = UiState.Error()
                    return@launch
                }
                authState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                // Cancellation also arrives here as an exception; this check stops a cancelled
                // coroutine from posting an error after its scope has ended.
                if (isActive) {
                    authState.value = UiState.Error(e)
                }
            }
        }
    }

    fun getAppInfo() {
        // The id is captured when the request is started
        val appId = this.appId
        viewModelScope.launch {
            try {
                val resource = withContext(Dispatchers.IO) {
                    ServiceProvider.getService(SignApi::class.java).getAppInfo(appId)
                }
                if (!resource.isSuccess()) {
                    appInfoState.value = UiState.Error(resource.error)
                    return@launch
                }
                val data = resource.data
                if (data == null) {
                    appInfoState.value = UiState.Error()
                    return@launch
                }
                appInfoState.value = UiState.Data(data)
            } catch (e: Exception) {
                e.printStackTrace()
                if (isActive) {
                    appInfoState.value = UiState.Error(e)
                }
            }
        }
    }
}
