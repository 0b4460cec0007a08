/*
 * Runs a sign-in request, logs the params as JSON, and reports each outcome both through
 * repository.trackSignEvent and to the callback, always tracking before the callback is called.
 * The three response outcomes are server failure or missing data, accepted sign-in, and rejected
 * sign-in.
 */
package com.fd.mod.login.utils

import com.alibaba.fastjson.JSON
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.Logger4
import unnamed.signApi

// Yields the sign response when the server returned one, otherwise Unit.
internal suspend fun signTask(callback: SimpleCallback<SignRes>,
    params: SignParams,
    repository: SignRepository
): Any? {
    return try {
        callback.onStart()
        Logger4.b("sign", "sign params:${JSON.toJSONString(params)}")
        val response = signApi().signIn(params)
        val responseData = response.data
        when {
            // Checked first so responseData is smart-cast to non-null in the branches below.
            response.isStatusSuccess.not() || responseData == null -> {
                repository.trackSignEvent(
                    params,
                    "fail",
                    failStage = "server",
                    failReason = "server_error",
                    failMsg = response.message,
                    code = response.code
                )
                callback.onError(response.message)
                Unit
            }
            // Even a well-formed response needs signSuccess; if it is false, the request falls
            // through to the rejection branch.
            responseData.signSuccess -> {
                repository.trackSignEvent(params, "success", code = response.code)
                callback.onSuccess(responseData)
                responseData
            }
            else -> {
                // With the popup flag set, the tracked reason is quick_sign_popup and no message
                // is tracked; otherwise it is server_reject with signErrorMsg. The callback gets
                // signErrorMsg in both cases.
                repository.trackSignEvent(
                    params,
                    "fail",
                    failStage = "server",
                    failReason = if (responseData.showQuickSignInPopup) {
                        "quick_sign_popup"
                    } else {
                        "server_reject"
                    },
                    failMsg = if (responseData.showQuickSignInPopup) {
                        null
                    } else {
                        responseData.signErrorMsg
                    },
                    code = response.code
                )
                callback.onError(responseData.signErrorMsg)
                // The rejected response body is returned rather than Unit.
                responseData
            }
        }
    } catch (throwable: Exception) {
        // Any exception in the try is tracked as a network failure, including one thrown by a
        // callback or the tracker.
        repository.trackSignEvent(params, "fail", "network", "network_error", throwable.message)
        callback.onThrowable(throwable)
        Unit
    }
}
