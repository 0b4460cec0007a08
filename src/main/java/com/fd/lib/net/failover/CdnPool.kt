/*
 * A CDN type's host list with a shared cursor that marks the current candidate, plus per-host
 * failure counters created lazily, read and updated by CdnHostFailoverInterceptor.
 */
package com.fd.lib.net.failover

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// CDN 切换池：维护主域名与候选域名列表
internal data class CdnPool(
  val type: String,
  val primaryHost: String,
  val hosts: MutableList<String>,
  val cursor: AtomicInteger = AtomicInteger(0),
  val counters: ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap()
) {
  fun counterFor(host: String): AtomicInteger {
    return counters.getOrPut(host) { AtomicInteger(0) }
  }

  fun currentCandidate(): String? {
    if (hosts.isEmpty()) return null
    val size = hosts.size
    val idx = cursor.get().let { if (it < 0 || it >= size) 0 else it }
    return hosts[idx]
  }

  fun isMasterHost(host: String?): Boolean {
    // The first host in the list wins; primaryHost is used only when that is absent or unparsable.
    val master = DomainFailoverDefines.parseHost(hosts.firstOrNull()) ?: primaryHost
    return host != null && host == master
  }
}
