/*
 * Sends a binding mail to the given address through the sign API and reports to the callback:
 * onStart first, then onSuccess with the response data, onError with the server message, or
 * onThrowable on an exception.
 */
package com.fd.mod.login.utils

import com.fd.mod.login.model.SendEmailData
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.Logger4
import unnamed.signApi

internal suspend fun sendEmailTask(callback: SimpleCallback<SendEmailData>,
    email: String) {
    try {
        callback.onStart()
        val response = signApi().sendBindingMail(email)
        val responseData = response.data
        // Success needs both a success status and non-null data, so a success status with null
        // data goes to onError.
        if (response.isStatusSuccess && responseData != null) {
            callback.onSuccess(responseData)
        } else {
            callback.onError(response.message)
        }
    } catch (throwable: Exception) {
        Logger4.e("sign", "sendEmail", throwable)
        callback.onThrowable(throwable)
    }
}
