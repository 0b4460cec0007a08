/*
 * Requests an SMS send through the sign API, reporting start, success, server error (with code and
 * message) or exception to the callback.
 */
package com.fd.mod.login.utils

import com.fd.mod.login.model.SmsSendParam
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.signApi

internal suspend fun sendSmsTask(
    callback: SimpleCallback<Boolean>,
    param: SmsSendParam,
) {
    try {
        callback.onStart()
        val res = signApi().smsSend(param)
        // Only data equal to true counts as success, so false or null data with a success status
        // goes to onError.
        if (res.isStatusSuccess && res.data == true) {
            callback.onSuccess(res.data!!)
        } else {
            callback.onError(res.code, res.message)
        }
    } catch (e: Exception) {
        callback.onThrowable(e)
    }

}
