/*
 * Keeps per-type diagnostics for domain failover and reports them as analytics events. The
 * failure, roll and success recorders update one ProbeState per type under a shared lock. Each of
 * them lazily opens a session, except recordSuccess, which only acts on state that already exists.
 * A roll also opens a one-minute observation window that counts later successes and failures. A
 * session closes when a master success follows an anomalous roll, or when the app goes to
 * background, and the background listener comes from ensureInstalled. Event payloads are built
 * while the lock is held but are sent afterwards on a single daemon thread.
 */
package com.fd.lib.net.failover

import android.os.Handler
import android.os.Looper

import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter

import java.util.UUID
import java.util.concurrent.Executors

import unnamed.AppStateMonitor

public object DomainFailoverProbe {

    /**
     * Guards the states map and every field of every ProbeState. Callers copy what they need into
     * JSONObjects inside the lock and call report only after releasing it.
     */
    private val lock = Any()

    /**
     * Keyed by type. Entries are created by stateFor on the first failure or roll for a type and
     * are never removed.
     */
    private val states = HashMap<String, ProbeState>()

    /**
     * Eight random characters fixed for the life of the process, so session ids from different
     * processes do not collide.
     */
    private val processId: String = UUID.randomUUID().toString().substring(0, 8)

    /**
     * Written by the AppStateMonitor callbacks and read through appStateName to stamp app_state on
     * every payload.
     */
    @Volatile
    private var inBackground = false

    /**
     * Read without the lock for a fast return. The authoritative check-and-set runs only on the
     * main thread.
     */
    @Volatile
    private var installed = false

    /** failover 相关事件异步单线程上报 */
    private val reportExecutor = Executors.newSingleThreadExecutor { runner ->
        Thread(runner, "domain-failover-probe").apply { isDaemon = true }
    }

    /**
     * Runs only on reportExecutor. Any exception from the event centre is swallowed, so a failing
     * send never reaches the recorders.
     */
    private fun sendEvent(aid: String, apar: JSONObject) {
        try {
            EventCenter.getInstance().logEvent(null, aid, apar.toJSONString())
        } catch (e: Exception) {
        }
    }

    /**
     * Mutable counters for one type; every access goes through the object-level lock.
     * Int.MIN_VALUE marks an integer fingerprint field that holds no value.
     */
    public class ProbeState {
        var sessionId: String = ""
        /**
         * Never reset, so each new session for a type gets the next number in the id.
         */
        var sessionSeq: Int = 0
        var sessionOpen: Boolean = false

        var failArrived: Int = 0
        var failCounted: Int = 0
        var gateNetworkDisable: Int = 0
        var gateRollDisabled: Int = 0
        var gateDegenerate: Int = 0
        var gateCooling: Int = 0
        var gateDwpEarlyReturn: Int = 0
        var gateIrrelevantError: Int = 0
        var irrCancel: Int = 0
        var irrBlackListed: Int = 0
        var irrInvalidURL: Int = 0
        var irrApp: Int = 0
        var irrOther: Int = 0
        var successCount: Int = 0
        var rollTotal: Int = 0
        /**
         * Stays -1 until a roll in the current session stores its level.
         */
        var stageReached: Int = -1
        var hadAnomaly: Boolean = false
        var gotResult: Boolean = false
        /**
         * openSessionIfNeeded resets neither finalIsMaster nor finalHost, so a new session starts
         * with the previous session's values until a roll, success or failure overwrites them.
         */
        var finalIsMaster: Boolean = false
        var finalHost: String? = null
        var lastErrCode: Int = Int.MIN_VALUE
        var lastErrDomain: String? = null
        var lastProbeHost: String? = null
        var lastMappedCode: Int = Int.MIN_VALUE
        var lastHTTPStatus: Int = Int.MIN_VALUE
        var lastFailedBlockAbsent: Boolean = false
        var httpOkBizFail: Int = 0
        var lastBizFailCode: Int = Int.MIN_VALUE

        // 最近一次过闸 failure 的指纹
        var triggerErrCode: Int = Int.MIN_VALUE
        var triggerErrDomain: String? = null
        var triggerProbeHost: String? = null
        var triggerMappedCode: Int = Int.MIN_VALUE
        var triggerHTTPStatus: Int = Int.MIN_VALUE
        var triggerFailedBlockAbsent: Boolean = false

        /**
         * The window fields live independently of the session: a window can stay open after its
         * session has closed, and it is settled separately.
         */
        var windowOpen: Boolean = false
        /**
         * Start time of the window, used for both the 60-second expiry and
         * first_success_latency_ms. settleWindow leaves it as it is, and the next roll overwrites
         * it.
         */
        var windowRollTs: Long = 0L
        var windowSessionId: String? = null
        var windowToHost: String? = null
        var windowSuccess: Int = 0
        var windowFail: Int = 0
        var windowFirstSuccessTs: Long = 0L
        var windowRollCount: Int = 0
    }

    private fun now(): Long = System.currentTimeMillis()

    private fun appStateName(): String = if (inBackground) "background" else "foreground"

    private fun stateFor(type: String): ProbeState {
        // Creates an empty state the first time a type is seen, so it must be called with the lock
        // held.
        return states.getOrPut(type) { ProbeState() }
    }

    /**
     * Safe to call repeatedly from any thread. Off the main thread, registration is posted, so it
     * takes effect only after the main looper runs the posted task.
     */
    public fun ensureInstalled() {
        if (installed) {
            return
        }
        // Rechecks installed because two posted installs can both pass the unlocked check. They
        // run one after another on the main thread, so only the first registers a listener.
        val install = {
            if (!installed) {
                installed = true
                AppStateMonitor.instance.addListener(object : AppStateMonitor.OnAppStateChangeListener {
                    override fun onAppBackGround() {
                        onEnterBackground()
                    }

                    override fun onAppForeground() {
                        onEnterForeground()
                    }
                })
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            install()
            return
        }
        Handler(Looper.getMainLooper()).post {
            install()
        }
    }

    /** 惰性开启本轮会话并重置计数 */
    private fun openSessionIfNeeded(st: ProbeState, type: String) {
        // Does nothing while a session is open, so counters accumulate across calls until
        // closeSession sets sessionOpen to false.
        if (st.sessionOpen) {
            return
        }
        st.sessionOpen = true
        st.sessionSeq += 1
        // For example, with processId "a1b2c3d4", type "api" and a third session, this gives
        // "a1b2c3d4_api_3".
        st.sessionId = "${processId}_${type}_${st.sessionSeq}"
        st.failArrived = 0
        st.failCounted = 0
        st.gateNetworkDisable = 0
        st.gateRollDisabled = 0
        st.gateDegenerate = 0
        st.gateCooling = 0
        st.gateDwpEarlyReturn = 0
        st.gateIrrelevantError = 0
        st.irrCancel = 0
        st.irrBlackListed = 0
        st.irrInvalidURL = 0
        st.irrApp = 0
        st.irrOther = 0
        st.successCount = 0
        st.rollTotal = 0
        st.stageReached = -1
        st.hadAnomaly = false
        st.gotResult = false
        st.lastErrCode = Int.MIN_VALUE
        st.lastErrDomain = null
        st.lastProbeHost = null
        st.lastMappedCode = Int.MIN_VALUE
        st.lastHTTPStatus = Int.MIN_VALUE
        st.lastFailedBlockAbsent = false
        st.httpOkBizFail = 0
        st.lastBizFailCode = Int.MIN_VALUE
        st.triggerErrCode = Int.MIN_VALUE
        st.triggerErrDomain = null
        st.triggerProbeHost = null
        st.triggerMappedCode = Int.MIN_VALUE
        st.triggerHTTPStatus = Int.MIN_VALUE
        st.triggerFailedBlockAbsent = false
    }

    /**
     * Returns null when no session is open, which prevents a duplicate summary when background and
     * back_to_master both fire.
     */
    private fun closeSession(st: ProbeState, type: String, reason: String): JSONObject? {
        if (!st.sessionOpen) {
            return null
        }
        val param = JSONObject()
        param.put("type", type)
        param.put("session_id", st.sessionId)
        param.put("got_result", st.gotResult)
        param.put("had_anomaly", st.hadAnomaly)
        param.put("abort_reason", reason)
        param.put("stage_reached", st.stageReached)
        param.put("final_host", st.finalHost ?: "")
        param.put("is_master", st.finalIsMaster)
        param.put("roll_total", st.rollTotal)
        param.put("success_count", st.successCount)
        param.put("fail_arrived", st.failArrived)
        param.put("fail_counted", st.failCounted)
        param.put("gate_network_disable", st.gateNetworkDisable)
        param.put("gate_roll_disabled", st.gateRollDisabled)
        param.put("gate_degenerate", st.gateDegenerate)
        param.put("gate_cooling", st.gateCooling)
        param.put("gate_dwp_early_return", st.gateDwpEarlyReturn)
        param.put("gate_irrelevant_error", st.gateIrrelevantError)
        param.put("irr_cancel", st.irrCancel)
        param.put("irr_blacklist", st.irrBlackListed)
        param.put("irr_invalid_url", st.irrInvalidURL)
        param.put("irr_app", st.irrApp)
        param.put("irr_other", st.irrOther)
        // 诊断指纹:与 recordRoll 的 trigger_* 同套编码
        param.put("last_err_code", DomainFailoverDefines.reportCode(st.lastErrCode))
        param.put("last_err_domain", st.lastErrDomain ?: "none")
        param.put("last_mapped_code", DomainFailoverDefines.reportCode(st.lastMappedCode))
        param.put("last_http_status", DomainFailoverDefines.reportCode(st.lastHTTPStatus))
        param.put("http_ok_biz_fail", st.httpOkBizFail)
        param.put("last_biz_fail_code", DomainFailoverDefines.reportCode(st.lastBizFailCode))
        param.put("app_state", appStateName())
        // Marking the session closed here means the next recorder call opens a new session and
        // resets the counters.
        st.sessionOpen = false
        return param
    }

    /** 结算当前观察窗口并重置 */
    private fun settleWindow(st: ProbeState, type: String): JSONObject? {
        // Settles unconditionally. Only settleWindowIfExpired checks the 60-second age; the
        // background path calls this method directly.
        if (!st.windowOpen) {
            return null
        }
        val param = JSONObject()
        param.put("type", type)
        param.put("to_host", st.windowToHost ?: "")
        param.put("success_count", st.windowSuccess)
        param.put("fail_count", st.windowFail)
        param.put("roll_count", st.windowRollCount)
        param.put("session_id", st.windowSessionId)
        param.put("app_state", appStateName())
        // For example, a roll at 1_000 and a first success at 1_350 give 350 ms. With no success,
        // the value is -1.
        param.put("first_success_latency_ms", if (st.windowFirstSuccessTs > 0) (st.windowFirstSuccessTs - st.windowRollTs).toInt() else -1)
        // A window that saw neither a success nor a failure before settling is flagged as
        // no_sample.
        param.put("abort_reason", if (st.windowSuccess == 0 && st.windowFail == 0) "no_sample" else "")
        st.windowOpen = false
        st.windowSessionId = null
        st.windowToHost = null
        st.windowSuccess = 0
        st.windowFail = 0
        st.windowFirstSuccessTs = 0L
        st.windowRollCount = 0
        return param
    }

    private fun settleWindowIfExpired(st: ProbeState, type: String): JSONObject? {
        if (!st.windowOpen) {
            return null
        }
        // Expiry is checked only when a failure or success arrives. A window rolled at t=0
        // survives an event at 59_999 and settles at 60_000 or later.
        if (now() - st.windowRollTs < 60_000L) {
            return null
        }
        return settleWindow(st, type)
    }

    private fun report(aid: String, apar: JSONObject?) {
        // Null or empty payloads are dropped, so callers can pass their pending results without
        // checking them.
        if (apar == null || apar.isEmpty()) {
            return
        }
        // The single-thread executor sends events in the order they were queued.
        reportExecutor.execute {
            sendEvent(aid, apar)
        }
    }

    private fun onEnterForeground() {
        synchronized(lock) {
            inBackground = false
        }
    }

    private fun onEnterBackground() {
        // Collects payloads under the lock and sends them afterwards. All DOMAIN_ROLL_RESULT
        // events are queued before any DOMAIN_FAILOVER_SUMMARY event.
        val pending = ArrayList<JSONObject>()
        val summaries = ArrayList<JSONObject>()
        synchronized(lock) {
            // Set before settling so these payloads report app_state as background.
            inBackground = true
            for ((type, st) in states) {
                settleWindow(st, type)?.let { pending.add(it) }
                closeSession(st, type, "app_background")?.let { summaries.add(it) }
            }
        }
        for (param in pending) {
            report("DOMAIN_ROLL_RESULT", param)
        }
        for (param in summaries) {
            report("DOMAIN_FAILOVER_SUMMARY", param)
        }
    }

    /**
     * Every failure updates the last-error fields, but only failures with gate None become the
     * trigger fingerprint that the next anomalous recordRoll reports.
     */
    public fun recordFailureArrived(type: String?, gate: DomainFailGate, host: String?, snapshot: FailureSnapshot) {
        if (type == null) {
            return
        }
        var pending: JSONObject? = null
        synchronized(lock) {
            val st = stateFor(type)
            openSessionIfNeeded(st, type)
            st.failArrived += 1
            st.lastErrCode = snapshot.errCode
            st.lastErrDomain = snapshot.errDomain
            // A failure carries no mapped code or failed-block flag, so both are cleared to their
            // sentinels rather than left over from earlier failures.
            st.lastMappedCode = Int.MIN_VALUE
            st.lastHTTPStatus = snapshot.httpStatus
            st.lastFailedBlockAbsent = false
            st.lastProbeHost = host
            if (gate == DomainFailGate.None) {
                // 过闸的 failure 记为触发指纹,供 recordRoll 引用
                st.triggerErrCode = st.lastErrCode
                st.triggerErrDomain = st.lastErrDomain
                st.triggerMappedCode = Int.MIN_VALUE
                st.triggerHTTPStatus = st.lastHTTPStatus
                st.triggerFailedBlockAbsent = false
                st.triggerProbeHost = host
            }
            if (!host.isNullOrEmpty()) {
                st.finalHost = host
            }
            when (gate) {
                DomainFailGate.NetworkDisable -> st.gateNetworkDisable += 1
                DomainFailGate.RollDisabled -> st.gateRollDisabled += 1
                DomainFailGate.Degenerate -> st.gateDegenerate += 1
                DomainFailGate.Cooling -> st.gateCooling += 1
                DomainFailGate.DwpEarlyReturn -> st.gateDwpEarlyReturn += 1
                DomainFailGate.None -> {}
                DomainFailGate.IrrelevantError -> {
                    st.gateIrrelevantError += 1
                    // 按子因细分无关错误
                    when (DomainFailoverPolicy.irrelevantKind(snapshot)) {
                        DomainIrrelevantKind.Cancel -> st.irrCancel += 1
                        DomainIrrelevantKind.BlackListed -> st.irrBlackListed += 1
                        DomainIrrelevantKind.InvalidURL -> st.irrInvalidURL += 1
                        DomainIrrelevantKind.App -> st.irrApp += 1
                        DomainIrrelevantKind.Other -> st.irrOther += 1
                    }
                }
            }
            // Failures count toward an open window whatever their gate is, and may settle it when
            // it is older than 60 seconds.
            if (st.windowOpen) {
                st.windowFail += 1
                pending = settleWindowIfExpired(st, type)
            }
        }
        report("DOMAIN_ROLL_RESULT", pending)
    }

    public fun recordFailureCounted(type: String?) {
        if (type == null) {
            return
        }
        synchronized(lock) {
            val st = stateFor(type)
            openSessionIfNeeded(st, type)
            // Counted separately from failArrived, so the summary shows how many arrived failures
            // the caller went on to count.
            st.failCounted += 1
        }
    }

    public fun recordRoll(
        type: String?,
        fromHost: String?,
        toHost: String?,
        reason: String,
        wrappedToLocal: Boolean,
        level: Int,
        surplusRemaining: Int,
        failCount: Int,
        toIsMaster: Boolean,
    ) {
        // Ignores rolls with no type and rolls that do not change the host, including the case
        // where both hosts are null.
        if (type == null || fromHost == toHost) {
            return
        }
        val param = JSONObject()
        synchronized(lock) {
            val st = stateFor(type)
            openSessionIfNeeded(st, type)
            st.rollTotal += 1
            st.stageReached = level
            if (!toHost.isNullOrEmpty()) {
                st.finalHost = toHost
            }
            st.finalIsMaster = toIsMaster
            // 只有失败驱动的切线路才算异常
            val isAnomaly = reason == "fail_threshold" || reason == "immediate_host_failed"
            if (isAnomaly) {
                st.hadAnomaly = true
            }

            param.put("type", type)
            param.put("from_host", fromHost ?: "")
            param.put("to_host", toHost ?: "")
            param.put("roll_reason", reason)
            param.put("wrapped_to_local", wrappedToLocal)
            param.put("level", level)
            param.put("surplus_remaining", surplusRemaining)
            param.put("fail_count", failCount)
            param.put("to_is_master", toIsMaster)
            // rollTotal has already been incremented, so the third roll of a session reports
            // roll_seq 3.
            param.put("roll_seq", st.rollTotal)
            param.put("session_id", st.sessionId)
            param.put("app_state", appStateName())
            // 异常切线路时带上触发 failure 的指纹
            param.put("trigger_err_code", DomainFailoverDefines.reportCode(if (isAnomaly) st.triggerErrCode else Int.MIN_VALUE))
            param.put("trigger_mapped_code", DomainFailoverDefines.reportCode(if (isAnomaly) st.triggerMappedCode else Int.MIN_VALUE))
            param.put("trigger_http_status", DomainFailoverDefines.reportCode(if (isAnomaly) st.triggerHTTPStatus else Int.MIN_VALUE))
            param.put("trigger_err_domain", if (isAnomaly) (st.triggerErrDomain ?: "none") else "none")
            param.put("probe_host", if (isAnomaly) (st.triggerProbeHost ?: "") else "")
            param.put("failed_block_absent", if (isAnomaly) st.triggerFailedBlockAbsent else false)

            // 窗口已开则只计数,否则开启新窗口
            if (st.windowOpen) {
                st.windowRollCount += 1
            } else {
                st.windowOpen = true
                st.windowRollTs = now()
                st.windowSessionId = st.sessionId
                // Later rolls inside an open window only increase windowRollCount, so to_host and
                // session_id stay those of the roll that opened the window.
                st.windowToHost = toHost
                st.windowSuccess = 0
                st.windowFail = 0
                st.windowFirstSuccessTs = 0L
                st.windowRollCount = 1
            }
        }
        report("DOMAIN_ROLL", param)
    }

    /**
     * A success never creates state or opens a session. It only updates a window or session that a
     * failure or roll has already started.
     */
    public fun recordSuccess(type: String?, host: String?, isMaster: Boolean) {
        if (type == null) {
            return
        }
        var pendingRoll: JSONObject? = null
        var pendingSummary: JSONObject? = null
        synchronized(lock) {
            // Returns from the whole function for a type with no recorded state. The synchronized
            // block is inline, so the lock is still released.
            val st = states[type] ?: return
            // A window keeps counting successes even after its session has closed.
            if (st.windowOpen) {
                st.windowSuccess += 1
                if (st.windowFirstSuccessTs <= 0L) {
                    st.windowFirstSuccessTs = now()
                }
                pendingRoll = settleWindowIfExpired(st, type)
            }
            if (st.sessionOpen) {
                st.successCount += 1
                st.gotResult = true
                if (!host.isNullOrEmpty()) {
                    st.finalHost = host
                }
                st.finalIsMaster = isMaster
                // A session closes early only when a master success follows an anomalous roll in
                // the same session. Otherwise it stays open until the app goes to background.
                if (isMaster && st.hadAnomaly) {
                    pendingSummary = closeSession(st, type, "back_to_master")
                }
            }
        }
        // Both reports are skipped when null, so at most two events leave for a single success.
        report("DOMAIN_ROLL_RESULT", pendingRoll)
        report("DOMAIN_FAILOVER_SUMMARY", pendingSummary)
    }

}
