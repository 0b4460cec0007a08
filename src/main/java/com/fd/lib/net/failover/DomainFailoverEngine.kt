/*
 * Counts host failures without doing any I/O. onFailure asks DomainFailoverPolicy for a gate and
 * records it in DomainFailoverLastOutcome and the probe. Only for gate None does it increment the
 * caller-owned counter and decide whether to roll. onSuccess zeroes that counter, and env samples
 * connectivity and candidate count once so the policy works on fixed values.
 */
package com.fd.lib.net.failover

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import unnamed.NetworkUtils3

/**
 * 失败计数状态机（无 OkHttp/IO）。
 */
internal object DomainFailoverEngine {

    data class CountDecision(
        val gate: DomainFailGate,
        val snapshot: FailureSnapshot,
        val shouldCount: Boolean,
        val shouldRoll: Boolean,
        val failCount: Int,
    )

    /**
     * The override flag marks the network disabled even when the internet is available; an
     * alternative domain exists only when there are two or more candidates.
     */
    fun env(
        context: Context,
        rollEnabled: Boolean,
        candidates: List<String>,
        networkOverrideDisabled: Boolean,
        hasDomainList: Boolean = true,
    ): DomainFailoverEnv = DomainFailoverEnv(
        networkDisabled = networkOverrideDisabled || !NetworkUtils3.isInternetAvailable(context),
        rollEnabled = rollEnabled,
        hasDomainList = hasDomainList,
        hasAlternativeDomain = candidates.size > 1,
    )

    /**
     * 失败入口。要么丢弃（gate ≠ None），要么 [counter] 自增后判是否要 roll。
     * gate == None 时才真正递增计数。
     */
    fun onFailure(
        type: String?,
        host: String?,
        snapshot: FailureSnapshot,
        env: DomainFailoverEnv,
        counter: AtomicInteger,
    ): CountDecision {
        val gate = DomainFailoverPolicy.gateFor(snapshot, env)
        /**
         * Recorded for every failure, gated or not, so DomainConfigFailoverWrapper.onHostFailed
         * can see the gate.
         */
        DomainFailoverLastOutcome.set(type, host, gate)
        DomainFailoverProbe.recordFailureArrived(type, gate, host, snapshot)

        if (gate != DomainFailGate.None) {
            return CountDecision(gate, snapshot, shouldCount = false, shouldRoll = false, failCount = counter.get())
        }

        DomainFailoverProbe.recordFailureCounted(type)
        val newCount = counter.incrementAndGet()
        /**
         * The counter is not reset on a roll: counts 5 and 10 roll, while 6 to 9 do not.
         */
        val shouldRoll = newCount % DomainFailoverDefines.FAIL_THRESHOLD == 0
        return CountDecision(gate, snapshot, shouldCount = true, shouldRoll = shouldRoll, failCount = newCount)
    }

    /**
     * 成功出口：计数清零并记录成功。
     */
    fun onSuccess(type: String?, host: String?, isMaster: Boolean, counter: AtomicInteger) {
        counter.set(0)
        DomainFailoverProbe.recordSuccess(type, host, isMaster)
    }
}
