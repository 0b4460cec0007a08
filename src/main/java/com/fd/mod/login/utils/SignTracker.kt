/*
 * Logs sign-in analytics events. Every report method builds a string-keyed payload map and passes
 * it to trackEvent, which turns it into JSON and logs it through EventCenter. startTrace creates a
 * trace id and stores a TraceCtx for it in a small in-process cache. Later reports that pass that
 * id read the context to add durations, the quick_sign and auth_shown flags and sign_from. If the
 * id is null, unknown or evicted, durations come out null and flags come out false. auth_duration
 * is only filled when reportAuthShow ran before reportAuthResult for the same id.
 */
package com.fd.mod.login.utils

import android.os.SystemClock
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import unnamed.PageEventInfo
import java.util.Collections
import java.util.UUID

object SignTracker {

    // event keys
    const val EVENT_SIGN_ENTRY_SHOW = "sign_entry_show"
    const val EVENT_SIGN_METHOD_CLICK = "sign_method_click"
    const val EVENT_SIGN_AUTH_SHOW = "sign_auth_show"
    const val EVENT_SIGN_AUTH_RESULT = "sign_auth_result"
    const val EVENT_SIGN_RESULT = "sign_result"
    const val EVENT_SIGN_OUT = "sign_out"
    const val EVENT_SIGN_SILENT_RESULT = "sign_silent_result"
    const val EVENT_SIGN_BIRTHDAY_RESULT = "sign_birthday_result"

    // impl
    const val IMPL_GSI = "gsi"
    const val IMPL_CREDENTIAL_MANAGER = "credential_manager"

    // result
    const val RESULT_SUCCESS = "success"
    const val RESULT_EMPTY = "empty"
    const val RESULT_NOT_AUTHORIZED = "not_authorized"
    const val RESULT_AUTH_ERROR = "auth_error"
    const val RESULT_ERROR = "error"
    const val RESULT_SKIPPED = "skipped"

    // auth_stage
    const val AUTH_STAGE_ACCOUNT = "account"
    const val AUTH_STAGE_BIRTHDAY = "birthday"

    const val STATUS_DEFAULT = "default"
    const val STATUS_AGREE = "agree"
    const val STATUS_CANCEL = "cancel"
    const val STATUS_FAIL = "fail"
    const val STATUS_SUCCESS = "success"

    // sign_fail_stage
    const val FAIL_STAGE_THIRD_AUTH = "third_auth"
    const val FAIL_STAGE_SERVER = "server"
    const val FAIL_STAGE_NETWORK = "network"
    const val FAIL_STAGE_SMS_SEND = "sms_send"
    const val FAIL_STAGE_USER_CANCEL = "user_cancel"
    const val FAIL_STAGE_QUICK_SIGN_POPUP = "quick_sign_popup"
    const val FAIL_STAGE_BIRTHDAY_NOT_GRANTED = "birthday_not_granted"

    // sign_fail_auth_stage
    const val FAIL_AUTH_STAGE_SERVER_REJECT = "server_reject"
    const val FAIL_AUTH_STAGE_SERVER_ERROR = "server_error"
    const val FAIL_AUTH_STAGE_NETWORK_ERROR = "network_error"
    const val FAIL_AUTH_STAGE_THIRD_AUTH_ERROR = "third_auth_error"

    const val KEY_SIGN_TRACE_ID = "sign_trace_id"

    /**
     * Maximum character count kept by take() on every fail_msg. For example, a 250-character
     * message keeps its first 200 characters, and shorter messages pass unchanged.
     */
    const val MAX_FAIL_MSG_LENGTH = 200

    // ---- trace 上下文缓存（进程内）----

    data class TraceCtx(
        val quickSign: Boolean,
        val signFrom: String?,
        val startTs: Long = SystemClock.elapsedRealtime(),
        var authShowTs: Long? = null,
        var authShown: Boolean = false,
    )

    /**
     * Once a seventh trace is stored, the oldest one is dropped. Reports that still use the
     * dropped id lose their duration and flag context.
     */
    const val MAX_TRACE_CACHE_SIZE = 6

    /**
     * accessOrder is false, so the map keeps insertion order and reads do not refresh an entry.
     * Eviction is therefore by start time, not by last use. synchronizedMap makes each get and put
     * go through one lock.
     */
    val traceCache: MutableMap<String /*trace_id*/, TraceCtx> =
        Collections.synchronizedMap(object : LinkedHashMap<String, TraceCtx>(8, 0.75f, false) {
            // 超过上限时淘汰最早插入的记录
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, TraceCtx>): Boolean {
                // LinkedHashMap calls this after each insertion. Returning true removes the eldest
                // entry, which keeps the size at MAX_TRACE_CACHE_SIZE or below.
                return size > MAX_TRACE_CACHE_SIZE
            }
        })

    // ---- 对外 API ----

    /**
     * 生成唯一 trace_id 并缓存其上下文，上报 sign_method_click 后返回该 trace_id。
     */
    fun startTrace(
        page: PageEventInfo?,
        signType: String,
        quickSign: Boolean = false,
        signFrom: String? = null,
        skipSms: Boolean = false,
    ): String {
        // A random UUID string, so in practice a new trace never overwrites an existing cache
        // entry.
        val traceId = UUID.randomUUID().toString()
        // The context is cached before the click event is logged. Its startTs defaults to
        // elapsedRealtime at this moment, so the sign_result duration is measured from this call.
        traceCache[traceId] = TraceCtx(quickSign = quickSign, signFrom = signFrom)
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["sign_type"] = signType
        payload["trace_id"] = traceId
        payload["sign_from"] = signFrom
        payload["skip_sms"] = skipSms
        trackEvent(EVENT_SIGN_METHOD_CLICK, page, payload)
        return traceId
    }

    /**
     * Needs no trace and touches no cache. position is put in the payload only when it is given.
     */
    fun reportEntryShow(page: PageEventInfo?, signType: String, position: Int? = null) {
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["sign_type"] = signType
        if (position != null) {
            payload["position"] = position
        }
        trackEvent(EVENT_SIGN_ENTRY_SHOW, page, payload)
    }

    /**
     * Sets only the authShown flag, not authShowTs. If reportAuthShow never runs for this id,
     * reportAuthResult reports a null auth_duration. A null or unknown id does nothing.
     */
    fun markAuthShown(traceId: String?) {
        if (traceId != null) {
            traceCache[traceId]?.authShown = true
        }
    }

    fun reportAuthShow(page: PageEventInfo?, traceId: String?, signType: String, authStage: String) {
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["trace_id"] = traceId
        payload["sign_type"] = signType
        payload["auth_stage"] = authStage
        val ctx = traceId?.let { traceCache[it] }
        ctx?.let {
            // Storing the show time here is what lets reportAuthResult compute auth_duration. With
            // a null or evicted id this step is skipped, but the event is still logged.
            it.authShowTs = SystemClock.elapsedRealtime()
            it.authShown = true
        }
        trackEvent(EVENT_SIGN_AUTH_SHOW, page, payload)
    }

    fun reportAuthResult(
        page: PageEventInfo?,
        traceId: String?,
        signType: String,
        authStage: String,
        result: String,
        failReason: String? = null,
        failMsg: String? = null,
    ) {
        val ctx = traceId?.let { traceCache[it] }
        // Example: authShowTs 10000 with elapsedRealtime now 12500 gives an auth_duration of 2500
        // ms. elapsedRealtime is monotonic, so changes to the wall clock do not affect it.
        val duration = ctx?.authShowTs?.let { SystemClock.elapsedRealtime() - it }
        // Clearing the timestamp means a second result for the same show reports a null duration,
        // instead of measuring again from the old show.
        ctx?.authShowTs = null
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["trace_id"] = traceId
        payload["sign_type"] = signType
        payload["auth_stage"] = authStage
        payload["result"] = result
        payload["fail_reason"] = failReason
        payload["fail_msg"] = failMsg?.take(MAX_FAIL_MSG_LENGTH)
        payload["auth_duration"] = duration
        trackEvent(EVENT_SIGN_AUTH_RESULT, page, payload)
    }

    fun reportSilentResult(
        page: PageEventInfo?,
        traceId: String?,
        signType: String,
        impl: String,
        result: String,
        duration: Long,
        failReason: String? = null,
        accountMismatch: Boolean? = null,
    ) {
        // duration comes from the caller, not from the cache. The context only supplies
        // quick_sign, which is false when the trace is unknown. account_mismatch is put in the
        // payload only when it is non-null.
        val ctx = traceId?.let { traceCache[it] }
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["trace_id"] = traceId
        payload["sign_type"] = signType
        payload["impl"] = impl
        payload["result"] = result
        payload["duration"] = duration
        payload["fail_reason"] = failReason
        payload["quick_sign"] = ctx?.quickSign ?: false
        if (accountMismatch != null) {
            payload["account_mismatch"] = accountMismatch
        }
        trackEvent(EVENT_SIGN_SILENT_RESULT, page, payload)
    }

    fun reportBirthdayResult(
        page: PageEventInfo?,
        traceId: String?,
        signType: String,
        result: String,
        duration: Long,
        failMsg: String? = null,
        authorizeDuration: Long? = null,
    ) {
        // Reads no cached context at all. Both durations come from the caller, and
        // authorize_duration is put in the payload only when it is non-null.
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["trace_id"] = traceId
        payload["sign_type"] = signType
        payload["result"] = result
        payload["duration"] = duration
        payload["fail_msg"] = failMsg?.take(MAX_FAIL_MSG_LENGTH)
        if (authorizeDuration != null) {
            payload["authorize_duration"] = authorizeDuration
        }
        trackEvent(EVENT_SIGN_BIRTHDAY_RESULT, page, payload)
    }

    fun reportSignResult(
        page: PageEventInfo?,
        traceId: String?,
        signType: String,
        result: String,
        failStage: String? = null,
        failReason: String? = null,
        failMsg: String? = null,
        failAuthStage: String? = null,
        quickSignFrom: String? = null,
        signFrom: String? = null,
        code: Int? = null,
    ) {
        val ctx = traceId?.let { traceCache[it] }
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["trace_id"] = traceId
        payload["sign_type"] = signType
        payload["result"] = result
        payload["fail_stage"] = failStage
        payload["fail_reason"] = failReason
        payload["fail_msg"] = failMsg?.take(MAX_FAIL_MSG_LENGTH)
        // Time since startTrace: for example, startTs 5000 with now 9200 gives 4200 ms. It is null
        // when the trace is unknown. The cache entry is not removed here, so it stays until a
        // later startTrace evicts it.
        payload["duration"] = ctx?.let { SystemClock.elapsedRealtime() - it.startTs }
        payload["auth_shown"] = ctx?.authShown ?: false
        payload["fail_auth_stage"] = failAuthStage
        payload["quick_sign"] = ctx?.quickSign ?: false
        payload["quick_sign_from"] = quickSignFrom
        // An explicit signFrom argument takes priority over the value stored by startTrace.
        payload["sign_from"] = signFrom ?: ctx?.signFrom
        payload["code"] = code
        trackEvent(EVENT_SIGN_RESULT, page, payload)
    }

    /**
     * Not linked to any trace. It carries only the page name, the result and the truncated
     * fail_msg.
     */
    fun reportSignOut(page: PageEventInfo?, result: String, failMsg: String? = null) {
        val payload = HashMap<String, Any?>()
        payload["page"] = page?.getPageName()
        payload["result"] = result
        payload["fail_msg"] = failMsg?.take(MAX_FAIL_MSG_LENGTH)
        trackEvent(EVENT_SIGN_OUT, page, payload)
    }

    // ---- 内部工具 ----

    private fun trackEvent(key: String, page: PageEventInfo?, payload: Map<String, Any?>) {
        // Every logging method, startTrace included, ends here. The payload is turned into a JSON
        // string with Gson and passed to EventCenter together with the page object and the event
        // key.
        EventCenter.getInstance().logEvent(page, key, GsonHolder.gson().toJson(payload))
    }
}
