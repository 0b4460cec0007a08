/*
 * Subscribers wait under the instance lock, and only the one that finds no cached value and wins
 * the loading flag starts fetch. fetch runs loadGate on the IO dispatcher. Back on the main
 * dispatcher, it stores the result and drains the pending list under the lock. Each drained
 * receiver is then called outside the lock.
 */
package com.brimeto.android.note.viewmodel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ValueReceiver

/**
 * 缓存首次成功拉取的结果；并发订阅合并为一次 [loadGate] 调用，拉取失败时向等待方回传 [emptyValue]。
 */
internal class ZebraGateCache<T : Any>(
    private val enabled: Boolean,
    private val emptyValue: T,
    private val loadGate: () -> T?,
) {
    @Volatile
    private var cached: T? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val loading = AtomicBoolean(false)
    private val pendingTargets = mutableListOf<ValueReceiver<T>>()

    /**
     * Nothing happens when disabled. A cached value goes to the receiver at once, on the caller's
     * thread. Otherwise the receiver joins the pending list once, even if it subscribes twice.
     */
    fun subscribe(target: ValueReceiver<T>) {
        if (!enabled) {
            return
        }
        var fromCache: T? = null
        var startFetch = false
        synchronized(this) {
            fromCache = cached
            if (fromCache == null) {
                if (!pendingTargets.contains(target)) {
                    pendingTargets.add(target)
                }
                // Only the caller that flips loading from false to true starts a fetch; the others
                // wait for its delivery.
                startFetch = loading.compareAndSet(false, true)
            }
        }
        fromCache?.let {
            target.receive(it)
            return
        }
        if (startFetch) {
            fetch()
        }
    }

    fun fetch() {
        scope.launch {
            val value = withContext(Dispatchers.IO) {
                try {
                    loadGate()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // On success the value is cached and loading stays true, so no later subscribe fetches
            // again. On failure loading is cleared, so the next subscriber retries.
            val targets = synchronized(this@ZebraGateCache) {
                if (value != null) {
                    cached = value
                } else {
                    loading.set(false)
                }
                val snapshot = pendingTargets.toList()
                pendingTargets.clear()
                snapshot
            }
            // If loadGate returns null or throws, every receiver drained this round gets
            // emptyValue.
            val deliver = value ?: emptyValue
            targets.forEach { it.receive(deliver) }
        }
    }
}
