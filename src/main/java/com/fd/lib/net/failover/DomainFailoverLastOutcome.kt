/*
 * Remembers the most recent failover outcome for a type+host pair and for the type alone, each
 * with a timestamp, in a concurrent map. set and markRolled always write both keys. get tries the
 * pair first, falls back to the type-only entry, and treats anything older than 30 seconds as
 * absent.
 */
package com.fd.lib.net.failover

import java.util.concurrent.ConcurrentHashMap

/**
 * 全局兜底的最近失败结果（按 type+host 与 type 记录）。
 *
 * 读取时先按 type+host，读不到再按 type 兜底。
 */
object DomainFailoverLastOutcome {
    data class Outcome(
        val gate: DomainFailGate,
        val rolled: Boolean,
        val atMs: Long,
    )

    private val map = ConcurrentHashMap<String, Outcome>()

    /**
     * Null parts become empty, e.g. type "api" with no host gives "api|".
     */
    fun key(type: String?, host: String?): String {
        val t = type ?: ""
        val h = host ?: ""
        return "$t|$h"
    }

    /**
     * @param type 域名转移 Type
     * @param host 当前 host
     * @param gate 本次失败门禁
     * @param rolled 是否已触发过域名切换
     */
    fun set(type: String?, host: String?, gate: DomainFailGate, rolled: Boolean = false) {
        // Outcomes without a type are not recorded.
        if (type == null) return
        val outcome = Outcome(gate = gate, rolled = rolled, atMs = System.currentTimeMillis())
        map[key(type, host)] = outcome
        // The type-only entry holds whichever host wrote last.
        map[type] = outcome
    }

    /**
     * 标记该请求已触发过域名切换（failover rolling）。
     */
    fun markRolled(type: String?, host: String?) {
        if (type == null) return
        // Keeps the gate of a still-fresh earlier outcome, possibly from the type-only fallback,
        // otherwise None; the timestamp is refreshed.
        val cur = get(type, host)
        val gate = cur?.gate ?: DomainFailGate.None
        val outcome = Outcome(gate = gate, rolled = true, atMs = System.currentTimeMillis())
        map[key(type, host)] = outcome
        map[type] = outcome
    }

    fun get(type: String?, host: String?): Outcome? {
        if (type == null) return null
        // Example: an outcome stored 31,000 ms ago is found but discarded by the age check below.
        val o = map[key(type, host)] ?: map[type] ?: return null
        // 30s 过期：避免读到陈旧状态
        if (System.currentTimeMillis() - o.atMs > 30_000L) return null
        return o
    }
}
