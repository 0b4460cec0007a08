/*
 * Tracks how a payment web page loads, split into sessions, and emits one JSON summary when it
 * closes. onOpen opens session 0, and navigations with a user gesture add further sessions up to a
 * cap. Navigation, page start, page finish and error callbacks update the newest session, while
 * paint callbacks pick a session by index. emitCloseSummary stamps the last session's end and
 * sends summaryJson through emit, at most once.
 */
package com.fd.mod.trade.tracker

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * 支付 Web 页行为追踪。
 */
class PaymentWebTracker(
    private val payNoProvider: () -> String?,
    private val payCodeProvider: () -> Int?,
    private val emit: (eventType: String, rawJson: String) -> Unit,
    private val navSupportedProvider: () -> Boolean = { false },
    private val nowProvider: () -> Long = System::currentTimeMillis,
    private val gson: Gson = Gson(),
) {

    // Kept in creation order, so a gesture session's index equals its position, which the paint
    // callbacks use to look it up.
    private val sessions = mutableListOf<Session>()
    var openTs: Long = 0L
        private set
    // Set only to "success" or "fail"; any other value passed to onResult is ignored, and a later
    // valid call overwrites it.
    var result: String? = null
        private set
    var resultTs: Long = 0L
        private set
    // Set on the first emitCloseSummary call, so the summary is sent at most once.
    private var closed = false

    fun onOpen() {
        openTs = nowProvider()
        sessions.add(Session(0, "OPEN", null, openTs))
    }

    /**
     * 只有用户手势触发才创建新 session，且 session 数量有上限。
     */
    fun onNavigation(url: String?, hasGesture: Boolean) {
        val now = nowProvider()
        // Without a gesture, or once 20 sessions exist, no session is added and the navigation is
        // counted on the newest session.
        if (hasGesture && sessions.size < MAX_SESSIONS) {
            val idx = sessions.size
            // A URL that is not http or https gives a null triggerUrl.
            sessions.add(Session(idx, "USER", url?.takeIf { it.isHttpUrl() }?.truncateUrl(), now))
        }
        // Runs after any add, so a gestured navigation counts on its own new session, giving it
        // navCount 1.
        sessions.lastOrNull()?.let {
            it.navCount++
            if (url?.isHttpUrl() == true) it.lastNavUrl = url.truncateUrl()
        }
    }

    fun onPageStarted(url: String?) {
        sessions.lastOrNull()?.let {
            it.startCount++
            if (it.firstPageStartMs == null) {
                // Measured from the session start, e.g. a start at 1000 and now at 1350 gives 350;
                // later starts only raise startCount.
                it.firstPageStartMs = nowProvider() - it.startTs
            }
        }
    }

    fun onPageFinished(url: String?) {
        sessions.lastOrNull()?.let {
            it.finishCount++
            if (it.firstPageFinishMs == null) {
                it.firstPageFinishMs = nowProvider() - it.startTs
            }
        }
    }

    /** 只记录主帧错误，其他错误忽略 */
    fun onMainFrameError(url: String?, code: Int?, desc: String?, isMainFrame: Boolean?) {
        if (isMainFrame != true) return
        // An error that arrives while no session exists is dropped.
        val s = sessions.lastOrNull() ?: return
        s.mainFailCount++
        if (s.firstMainFailTs == null) {
            s.firstMainFailTs = nowProvider()
            s.firstMainFailCode = code
            s.firstMainFailDesc = desc
            s.firstMainFailUrl = url?.truncateUrl()
        }
    }

    /** 仅记录该 session 的首次 FCP */
    fun onFirstContentfulPaint(sessionIndex: Int, fcpMs: Long) {
        if (fcpMs <= 0) return
        val s = sessions.getOrNull(sessionIndex) ?: return
        if (s.firstContentRenderMs == null) {
            // A wall-clock offset from the session start, stored next to the fcpMs value reported
            // by the page.
            s.firstContentRenderMs = nowProvider() - s.startTs
            s.fcpMs = fcpMs
        }
    }

    /** 记录 LCP，并把 session 结束时间推到当前 */
    fun onLargestContentfulPaint(sessionIndex: Int, lcpMs: Long) {
        if (lcpMs <= 0) return
        val s = sessions.getOrNull(sessionIndex) ?: return
        // Each later LCP overwrites the last one and moves endTs forward.
        s.lcpMs = lcpMs
        s.endTs = nowProvider()
    }

    fun onResult(resultType: String) {
        if (resultType == "success" || resultType == "fail") {
            result = resultType
            resultTs = nowProvider()
        }
    }

    /**
     * 发出 close_summary 事件。幂等：仅首次生效。
     */
    fun emitCloseSummary() {
        if (closed) return
        closed = true
        // Errors from the providers or from emit are swallowed; closed is already true, so a
        // failed summary is not retried.
        runCatching {
            val now = nowProvider()
            // Only the newest session gets the close time; earlier sessions keep their last LCP
            // time or their start time.
            sessions.lastOrNull()?.endTs = now
            emit("payment_web_close_summary", summaryJson(now))
        }
    }

    fun summaryJson(closeTs: Long): String {
        val o = JsonObject()
        payNoProvider()?.let { o.addProperty("payNo", it) }
        payCodeProvider()?.let { o.addProperty("payCode", it) }
        o.addProperty("openTs", openTs)
        o.addProperty("closeTs", closeTs)
        // If onOpen never ran, openTs is 0 and durationMs equals closeTs.
        o.addProperty("durationMs", closeTs - openTs)
        o.addProperty("navSupported", navSupportedProvider())
        // Writes an explicit null so the key is always present.
        if (result != null) o.addProperty("gotResult", result) else o.add("gotResult", JsonNull.INSTANCE)
        // Stays 0 when no result was recorded.
        o.addProperty("resultTs", resultTs)
        val arr = JsonArray()
        sessions.forEach { arr.add(it.toJson()) }
        o.add("sessions", arr)
        return gson.toJson(o)
    }

    fun sessionCount(): Int = sessions.size

    private fun String.isHttpUrl(): Boolean = startsWith("http://") || startsWith("https://")

    // A 600-character URL becomes its first 500 characters plus the 14-character suffix, 514 in
    // total.
    private fun String.truncateUrl(): String =
        if (length > MAX_URL_LEN) take(MAX_URL_LEN) + "...(truncated)" else this

    private class Session(
        val sessionIndex: Int,
        val trigger: String,
        val triggerUrl: String?,
        val startTs: Long,
    ) {
        /**
         * Starts equal to startTs, so durationMs is 0 until an LCP or the close moves it.
         */
        var endTs: Long = startTs
        var navCount: Int = 0
        var startCount: Int = 0
        var finishCount: Int = 0
        var mainFailCount: Int = 0
        var firstPageFinishMs: Long? = null
        var firstPageStartMs: Long? = null
        var firstContentRenderMs: Long? = null
        var fcpMs: Long? = null
        var lcpMs: Long? = null
        var lastNavUrl: String? = null
        var firstMainFailTs: Long? = null
        var firstMainFailCode: Int? = null
        var firstMainFailDesc: String? = null
        var firstMainFailUrl: String? = null

        /**
         * Fields that are null are left out here, unlike gotResult in the top-level summary.
         */
        fun toJson(): JsonObject {
            val o = JsonObject()
            o.addProperty("sessionIndex", sessionIndex)
            o.addProperty("trigger", trigger)
            triggerUrl?.let { o.addProperty("triggerUrl", it) }
            o.addProperty("startTs", startTs)
            o.addProperty("endTs", endTs)
            o.addProperty("durationMs", endTs - startTs)
            o.addProperty("navCount", navCount)
            o.addProperty("startCount", startCount)
            o.addProperty("finishCount", finishCount)
            o.addProperty("mainFailCount", mainFailCount)
            firstPageFinishMs?.let { o.addProperty("firstPageFinishMs", it) }
            firstPageStartMs?.let { o.addProperty("firstPageStartMs", it) }
            firstContentRenderMs?.let { o.addProperty("firstContentRenderMs", it) }
            fcpMs?.let { o.addProperty("fcpMs", it) }
            lcpMs?.let { o.addProperty("lcpMs", it) }
            lastNavUrl?.let { o.addProperty("lastNavUrl", it) }
            firstMainFailTs?.let { o.addProperty("firstMainFailTs", it) }
            firstMainFailCode?.let { o.addProperty("firstMainFailCode", it) }
            firstMainFailDesc?.let { o.addProperty("firstMainFailDesc", it) }
            firstMainFailUrl?.let { o.addProperty("firstMainFailUrl", it) }
            return o
        }
    }

    companion object {
        private const val MAX_SESSIONS = 20
        private const val MAX_URL_LEN = 500
    }
}
