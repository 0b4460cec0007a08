/*
 * Runs the sign-in, email, SMS, bind and verification requests from signApi() as suspend functions
 * on Dispatchers.IO. Most of them report through a SimpleCallback by calling onStart and then
 * onSuccess, onError or onThrowable. fetchCurrentEncryptedUuid and fetchBindAddressPhone return
 * their value instead. sign and quickSign also send every outcome to SignTracker through
 * trackSignEvent, labelled with a stage and a reason. The shared state is the companion cache: the
 * encrypted UUID is stored together with the mobile phone UUID it was fetched under, and
 * rebindPhone clears it to force a fresh lookup.
 */
package com.fd.mod.login.utils

import com.fd.mod.login.model.BindAddressPhoneRes
import com.fd.mod.login.model.BindCheckRes
import com.fd.mod.login.model.CaptchaVerifySourceParam
import com.fd.mod.login.model.CaptchaVerifySourceRes
import com.fd.mod.login.model.CheckAndSendEmailRes
import com.fd.mod.login.model.RebindPhoneParam
import com.fd.mod.login.model.SendEmailData
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SmsSendParam
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.FUUID
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.Logger4
import unnamed.signApi

/**
 * Has no instance state, so every instance shares the one UUID cache held in the companion.
 */
class SignRepository {

    companion object {
        const val phoneQuickType: String = "PHONE_QUICK"
        const val phonePasswordType: String = "PHONE_PASSWORD"
        const val phoneCaptchaType: String = "PHONE_CAPTCHA"
        const val emailPasswordType: String = "EMAIL_PASSWORD"
        const val googleType: String = "GOOGLE"
        const val facebookType: String = "FACEBOOK"
        const val snapchatType: String = "SNAPCHAT"
        const val twitterType: String = "TWITTER"

        @Volatile
        private var encryptedUuid: String? = null
        /**
         * The mobile phone UUID that was current when encryptedUuid was cached. If it differs from
         * FUUID.getMobilePhoneUuid(), the cache counts as a miss.
         */
        @Volatile
        private var deviceUuid: String? = null
    }

    /**
     * Used by sign and quickSign for their log line, and includes only these four fields of
     * SignParams.
     */
    private fun describeSignParams(params: SignParams): String =
        "type=${params.type}, signFrom=${params.signFrom}, " +
            "quickSignFrom=${params.quickSignFrom}, signTraceId=${params.signTraceId}"

    /**
     * Copies the trace id, type and both source fields from params, and always sends page as null.
     * The optional fields default to null, so a success passes only result and code, and a network
     * failure passes no code.
     */
    internal fun trackSignEvent(
        params: SignParams,
        result: String,
        failStage: String? = null,
        failReason: String? = null,
        failMsg: String? = null,
        code: Int? = null,
    ) {
        SignTracker.reportSignResult(
            page = null,
            traceId = params.signTraceId,
            signType = params.type,
            result = result,
            failStage = failStage,
            failReason = failReason,
            failMsg = failMsg,
            quickSignFrom = params.quickSignFrom,
            signFrom = params.signFrom,
            code = code,
        )
    }

    suspend fun sendSms(
        param: SmsSendParam,
        callback: SimpleCallback<Boolean>
    ) = withContext(Dispatchers.IO) {
        // Runs before the try, so an exception thrown by onStart itself reaches the caller of
        // sendSms, not onThrowable.
        callback.onStart()
        try {
            val resp = signApi().smsSend(param)
            if (resp.isSuccess()) {
                // The callback only ever gets true here; every failure goes to onError with the
                // server message.
                callback.onSuccess(true)
            } else {
                callback.onError(resp.message)
            }
        } catch (e: Exception) {
            Logger4.e("sign", "sendSms", e)
            callback.onThrowable(e)
        }
    }

    suspend fun sendEmail(
        email: String,
        callback: SimpleCallback<SendEmailData>
    ) = withContext(Dispatchers.IO) {
        callback.onStart()
        try {
            val resp = signApi().sendBindingMail(email)
            val data = resp.data
            // Needs both a success status and non-null data. A success status with null data is
            // still reported through onError with resp.message.
            if (resp.isStatusSuccess && data != null) {
                callback.onSuccess(data)
            } else {
                callback.onError(resp.message)
            }
        } catch (e: Exception) {
            Logger4.e("sign", "sendEmail", e)
            callback.onThrowable(e)
        }
    }

    suspend fun checkAndSendEmail(
        email: String,
        callback: SimpleCallback<CheckAndSendEmailRes>
    ) = withContext(Dispatchers.IO) {
        try {
            // Unlike sendEmail, onStart runs inside the try, so an exception it throws is passed
            // to onThrowable.
            callback.onStart()
            val resp = signApi().checkAndSendBindingMail(email)
            val data = resp.data
            if (resp.isStatusSuccess && data != null) {
                callback.onSuccess(data)
            } else {
                callback.onError(resp.message)
            }
        } catch (e: Exception) {
            Logger4.e("sign", "sendEmail", e)
            callback.onThrowable(e)
        }
    }

    /**
     * Fetch current account's encrypted UUID
     * Caches the result; invalidates when mobilePhoneUuid changes
     */
    suspend fun fetchCurrentEncryptedUuid(): String? = withContext(Dispatchers.IO) {
        // Read once, before the cache check, so the same value both validates the cache and is
        // stored with a new result.
        val currentMobileUuid = FUUID.getMobilePhoneUuid()
        encryptedUuid?.let {
            // A cache hit needs a non-empty value fetched under the same mobile UUID. For example,
            // a value cached under UUID A misses once the device reports B, and the call falls
            // through to the network.
            if (it.isNotEmpty() && deviceUuid == currentMobileUuid) {
                return@withContext it
            }
        }
        var uuid: String? = null
        try {
            val resp = signApi().accountList(null)
            if (resp.isSuccess()) {

                // Merges the accountInfos of all groups, treating a null group list as empty. A
                // null data or accountGroups leaves the whole list null.
                val accountInfoList = resp.data?.accountGroups?.flatMap { it.accountInfos ?: listOf() }

                // Takes the targetUuid of the first account whose tag is exactly true; null or
                // false tags don't match, so with no tagged account the result is null.
                val currentAccountId = accountInfoList?.find{ it.currentAccountTag == true }?.targetUuid

                uuid = currentAccountId
            }
        } catch (e: Exception) {
            // The failure is only logged. The method then returns null and leaves the cache as it
            // was.
            Logger4.e("sign", "fetchCurrentEncryptedUuid", e)
        }

        // Cache only non-empty results and record the current mobileUuid
        if (!uuid.isNullOrEmpty()) {
            encryptedUuid = uuid
            deviceUuid = currentMobileUuid
        }

        uuid
    }

    /**
     * Declared Any? because withContext yields the value of whichever callback method ran last.
     */
    suspend fun sign(params: SignParams, callback: SimpleCallback<SignRes>): Any? =
        withContext(Dispatchers.IO) {
            callback.onStart()
            Logger4.log("sign", "sign params:${describeSignParams(params)}")
            try {
                val resp = signApi().signIn(params)
                if (resp.isSuccess()) {
                    val res = resp.data!!
                    // A successful response can still hold a rejected sign-in. signSuccess false
                    // is tracked as a server failure, yet the result is still delivered through
                    // onSuccess so the caller can inspect SignRes.
                    if (res.signSuccess) {
                        trackSignEvent(params, "success", code = resp.code)
                    } else {
                        // When showQuickSignInPopup is true, this sends quick_sign_popup with no
                        // failMsg. When it is false, it sends server_reject with signErrorMsg.
                        trackSignEvent(
                            params = params,
                            result = "fail",
                            failStage = "server",
                            failReason = if (res.showQuickSignInPopup) "quick_sign_popup" else "server_reject",
                            failMsg = if (!res.showQuickSignInPopup) res.signErrorMsg else null,
                            code = resp.code,
                        )
                    }
                    callback.onSuccess(res)
                } else {
                    // An unsuccessful response is tracked as server_error, with the server code
                    // and message, before onError is called.
                    trackSignEvent(
                        params = params,
                        result = "fail",
                        failStage = "server",
                        failReason = "server_error",
                        failMsg = resp.message,
                        code = resp.code,
                    )
                    callback.onError(resp.message)
                }
            } catch (e: Exception) {
                // Any exception counts as a network failure and carries no code, because no
                // response code is available.
                trackSignEvent(
                    params = params,
                    result = "fail",
                    failStage = "network",
                    failReason = "network_error",
                    failMsg = e.message,
                )
                callback.onThrowable(e)
            }
        }

    suspend fun quickSign(
        params: SignParams,
        callback: SimpleCallback<SignRes>
    ) = withContext(Dispatchers.IO) {
        try {
            // Here onStart and the log run inside the try, so an exception from onStart is tracked
            // as network_error and passed to onThrowable. Otherwise this matches sign, with the
            // same request and the same tracking.
            callback.onStart()
            Logger4.log("sign", "sign params:${describeSignParams(params)}")
            val resp = signApi().signIn(params)
            if (resp.isSuccess()) {
                val signRes = resp.data!!
                if (signRes.signSuccess) {
                    trackSignEvent(params, "success", code = resp.code)
                } else {
                    trackSignEvent(
                        params = params,
                        result = "fail",
                        failStage = "server",
                        failReason = if (signRes.showQuickSignInPopup) "quick_sign_popup" else "server_reject",
                        failMsg = if (!signRes.showQuickSignInPopup) signRes.signErrorMsg else null,
                        code = resp.code,
                    )
                }
                callback.onSuccess(signRes)
            } else {
                trackSignEvent(
                    params = params,
                    result = "fail",
                    failStage = "server",
                    failReason = "server_error",
                    failMsg = resp.message,
                    code = resp.code,
                )
                callback.onError(resp.message)
            }
        } catch (e: Exception) {
            trackSignEvent(
                params = params,
                result = "fail",
                failStage = "network",
                failReason = "network_error",
                failMsg = e.message,
            )
            callback.onThrowable(e)
        }
    }

    suspend fun quickBindCheck(orderNo: String, callback: SimpleCallback<BindCheckRes>) = withContext(Dispatchers.IO) {
        try {
            callback.onStart()
            val jsonCheck= JsonObject()
            // The request body is a JSON object holding the single property doraOrderNo.
            jsonCheck.addProperty("doraOrderNo", orderNo)
            val resp = signApi().quickBindCheck(jsonCheck)
            if (resp.isSuccess()) {
                // isSuccess() holds only with data.
                callback.onSuccess(resp.data!!)
            } else {
                callback.onError(resp.messageOrEmpty)
            }

        } catch (e: Exception) {
            // The exception is logged, then passed to the callback.
            Logger4.e("sign", "bindCheck", e)
            callback.onThrowable(e)
        }
    }

    suspend fun rebindPhone(
        number: String,
        sourceNumber: String?,
        secret: String,
        verifyToken: String?,
        callback: SimpleCallback<Boolean>
    ) = withContext(Dispatchers.IO) {
        try {
            callback.onStart()
            // This may be null if the account lookup fails. The rebind request is still sent.
            // The account may have changed on this device, so the cached value is not reused here.
            encryptedUuid = null
            // Runs the full account lookup, which caches the new value again when it is non-empty.
            val uuid = fetchCurrentEncryptedUuid()
            val resp = signApi().rebindPhone(
                RebindPhoneParam(
                    number,
                    secret,
                    uuid,
                    "VERIFY_BIND_PHONE",
                    sourceNumber = sourceNumber.takeIf { !it.isNullOrEmpty() },
                    verifyToken = verifyToken.takeIf { !it.isNullOrEmpty() }
                )
            )
            if (resp.isSuccess()) {
                // A null or false payload both map to false, so a successful response without data
                // reports false.
                callback.onSuccess(resp.data == true)
            } else {
                // Passes the response code along with the message, unlike the message-only onError
                // calls in the sign flows.
                callback.onError(resp.code, resp.message)
            }
        } catch (e: Exception) {
            // Exceptions go to the callback without being logged.
            callback.onThrowable(e)
        }
    }

    suspend fun verifySourcePhone(
        number: String,
        captchaCode: String,
        callback: SimpleCallback<CaptchaVerifySourceRes>
    ) = withContext(Dispatchers.IO) {
        // Outside the try, as in sendSms, so an exception from onStart itself is not passed to
        // onThrowable.
        callback.onStart()
        try {
            val resp = signApi().captchaVerifySource(
                CaptchaVerifySourceParam(
                    number = number,
                    captchaCode = captchaCode
                )
            )
            val data = resp.data
            // Both a successful response and non-null data are needed. Otherwise the response code
            // and message go to onError.
            if (resp.isSuccess() && data != null) {
                callback.onSuccess(data)
            } else {
                callback.onError(resp.code, resp.message)
            }
        } catch (e: Exception) {
            callback.onThrowable(e)
        }
    }

    /**
     * Fetch the phone bound for addresses
     * Returns null if the request fails or has no data; an exception cancels the call instead
     */
    suspend fun fetchBindAddressPhone(): BindAddressPhoneRes? = suspendCancellableCoroutine { continuation ->
        try {
            // Called directly inside the suspendCancellableCoroutine block, which is not a
            // suspending lambda, so it runs on the caller's dispatcher without a switch to
            // Dispatchers.IO.
            val resp = signApi().getBindAddressPhone()
            val data = resp.data
            // Uses isStatusSuccess, as sendEmail does. A failed status or missing data resumes
            // with null instead of an error.
            if (resp.isStatusSuccess && data != null) {
                continuation.resume(data)
            } else {
                continuation.resume(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            continuation.cancel()
        }
    }
}
