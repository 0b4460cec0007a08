/*
 * Verifies a captcha code for a source phone number. It fetches the current encrypted uuid from
 * the repository, builds a VERIFY_SOURCE_PHONE param with the number and code, calls the sign API
 * and reports the result to the callback.
 */
package com.fd.mod.login.utils

import com.fd.mod.login.model.CaptchaVerifySourceParam
import com.fd.mod.login.model.CaptchaVerifySourceRes
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.signApi

internal suspend fun verifySourcePhoneTask(
    callback: SimpleCallback<CaptchaVerifySourceRes>,
    repository: SignRepository,
    number: String,
    captchaCode: String,
) {
    try {
        callback.onStart()
        // Fetched inside the try, so a failure here reaches onThrowable after onStart.
        val uuid = repository.fetchCurrentEncryptedUuid()
        val param = CaptchaVerifySourceParam(
            number,
            captchaCode,
            uuid,
            "VERIFY_SOURCE_PHONE",
        )
        val res = signApi().captchaVerifySource(param)
        if (res.isSuccess) {
            // If data is null, !! throws a NullPointerException, which the catch routes to
            // onThrowable.
            callback.onSuccess(res.data!!)
        } else {
            callback.onError(res.code, res.message)
        }
    } catch (e: Exception) {
        callback.onThrowable(e)
    }

}
