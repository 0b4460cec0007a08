/*
 * Turns a request's end state into a FailureSnapshot and decides whether domain failover may
 * proceed. snapshot derives status, error code and error domain from cancellation and response
 * presence. gateFor then checks irrelevance, disabled network, disabled rolling and lack of an
 * alternative domain in that order, returning the first match. None means no gate blocks the
 * failover.
 */
package com.fd.lib.net.failover

/**
 * 判定逻辑：
 * - 快照构造（canceled/httpStatus/errCode/errDomain）
 * - 无关错误判定
 * - Gate 门禁
 */
object DomainFailoverPolicy {

    fun httpStatusOf(responseCode: Int?, hasResponse: Boolean): Int {
        // -99999 marks that no HTTP status exists.
        return if (hasResponse && responseCode != null) responseCode else -99999
    }

    fun errCodeOf(canceled: Boolean, hasResponse: Boolean, httpStatus: Int): Int {
        // Cancellation wins over any response, giving -999.
        if (canceled) return -999
        return if (hasResponse) httpStatus else -99999
    }

    /**
     * “无关错误”：
     * - canceled：请求已取消
     * - Http=400：统一视为无关
     */
    fun isIrrelevant(snapshot: FailureSnapshot): Boolean {
        // 400 counts as irrelevant, 403 does not.
        if (snapshot.canceled) return true
        return snapshot.httpStatus == 400
    }

    fun errDomainOf(canceled: Boolean, hasResponse: Boolean): String {
        if (canceled) return "okhttp"
        return if (hasResponse) "http" else "okhttp"
    }

    /**
     * 无关错误细分：
     * - Cancel：请求已取消
     * - Other：其余情况
     */
    fun irrelevantKind(snapshot: FailureSnapshot): DomainIrrelevantKind = when {
        // Only Cancel or Other come from here.
        snapshot.canceled -> DomainIrrelevantKind.Cancel
        else -> DomainIrrelevantKind.Other
    }

    fun snapshot(
        canceled: Boolean,
        responseCode: Int?,
        hasResponse: Boolean,
    ): FailureSnapshot {
        // Example: not canceled, code 503 with a response gives status 503, errCode 503, domain
        // "http"; without a response all become -99999 and "okhttp".
        val httpStatus = httpStatusOf(responseCode, hasResponse)
        return FailureSnapshot(
            canceled = canceled,
            httpStatus = httpStatus,
            errCode = errCodeOf(canceled, hasResponse, httpStatus),
            errDomain = errDomainOf(canceled, hasResponse)
        )
    }

    fun gateFor(snapshot: FailureSnapshot, env: DomainFailoverEnv): DomainFailGate {
        // A canceled or 400 failure is reported as irrelevant even when the network is off or
        // rolling disabled.
        if (isIrrelevant(snapshot)) return DomainFailGate.IrrelevantError
        if (env.networkDisabled) return DomainFailGate.NetworkDisable
        if (!env.rollEnabled) return DomainFailGate.RollDisabled
        if (!env.hasAlternativeDomain) return DomainFailGate.Degenerate
        return DomainFailGate.None
    }
}
