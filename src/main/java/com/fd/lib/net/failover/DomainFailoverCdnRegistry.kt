package com.fd.lib.net.failover

import com.google.firebase.annotations.PublicApi
import java.util.concurrent.ConcurrentHashMap

object DomainFailoverCdnRegistry {
    private val pools = ConcurrentHashMap<String, CdnPool>()

    @JvmStatic
    @PublicApi
    fun applyImgS3(list: List<String>?) {
        put(DomainFailoverDefines.TYPE_IMG_S3, list)
    }

    @JvmStatic
    @PublicApi
    fun applyImgS4(list: List<String>?) {
        put(DomainFailoverDefines.TYPE_IMG_S4, list)
    }

    @JvmStatic
    @PublicApi
    fun applyVideo(list: List<String>?) {
        put(DomainFailoverDefines.TYPE_CDN_VIDEO, list)
    }

    private fun put(type: String, list: List<String>?) {
        val clean = list.orEmpty()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        // A null or all-blank list leaves existing pools unchanged.
        if (clean.isEmpty()) return
        val primary = DomainFailoverDefines.primaryHostOf(clean) ?: return
        val existing = pools[primary]
        // A pool for the same primary and type is swapped for a new one that keeps its cursor and
        // counters, and every host that mapped to it moves over. A different type replaces it.
        // The cursor is reset when it would point past the new list.
        val pool = if (existing == null || existing.type != type) {
            CdnPool(type, primary, clean.toMutableList())
        } else {
            CdnPool(type, primary, clean.toMutableList(), counters = existing.counters).also { fresh ->
                val c = existing.cursor.get()
                fresh.cursor.set(if (c >= clean.size) 0 else c)
                for ((h, p) in pools) if (p === existing) pools[h] = fresh
            }
        }
        pools[primary] = pool
        // Every listed host maps to the same pool, so poolFor resolves from any member, not just
        // the primary.
        clean.forEach { DomainFailoverDefines.parseHost(it)?.let { h -> pools[h] = pool } }
    }

    internal fun poolFor(host: String): CdnPool? = pools[host]
}
