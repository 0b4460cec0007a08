/*
 * Keeps one VideoSeriesGate for the whole process, loaded from Zebra once and then served from
 * memory. requestGate answers at once from the cached gate, or it queues the caller and starts at
 * most one load. fetchSeries runs loadGateFrom on the IO dispatcher. It then stores the result and
 * drains the queue under the object lock. A failed load resets the fetching flag so a later
 * request retries, while the waiting callers still get an empty gate.
 */
package com.brimeto.android.note.viewmodel

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.zebra.Zebra
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.note.model.VideoSeries
import com.brimeto.android.note.model.VideoSeriesBucket
import com.brimeto.android.note.model.VideoSeriesGate
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ResultCallback
import unnamed.VideoSeriesBucketMapper

/**
 * 系列 + 合集配置缓存  全局单例
 *
 * 首次调用 [requestGate] 时拉取系列 + 合集，
 * 成功后直接复用内存数据；失败则下次请求重新拉取。
 */
object VideoSeriesCache {

    /**
     * Main.immediate runs callbacks on the main thread, and SupervisorJob keeps one failed launch
     * from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Set by the first caller that finds no gate and reset only on failure. After a success it
     * stays true and the cached gate answers every later call.
     */
    private val fetching = AtomicBoolean(false)
    private val pendingCallbacks = mutableListOf<ResultCallback<VideoSeriesGate>>()

    private sealed class FetchResult {
        class Cached(val gate: VideoSeriesGate) : FetchResult()

        class Fetch(val shouldFetch: Boolean) : FetchResult()
    }

    /** 拉取成功后的数据，所有等待方读到同一份。 */
    @Volatile
    private var gate: VideoSeriesGate? = null

    /** 请求缓存；已有数据则立即回调，否则排队等待拉取结果 */
    fun requestGate(callback: ResultCallback<VideoSeriesGate>) {
        // The decision is made under the lock, but callbacks are invoked after it, so callback
        // code never runs while the lock is held.
        val action = synchronized(this) {
            gate?.let { FetchResult.Cached(it) }
                ?: run {
                    // The same callback object registered again before the load ends is notified
                    // only once.
                    if (!pendingCallbacks.contains(callback)) {
                        pendingCallbacks.add(callback)
                    }
                    // Only the caller that flips the flag from false to true starts a load;
                    // concurrent callers just wait in the queue.
                    val shouldFetch = fetching.compareAndSet(false, true)
                    FetchResult.Fetch(shouldFetch)
                }
        }

        when (action) {
            is FetchResult.Cached -> callback.onResult(action.gate)
            is FetchResult.Fetch -> {
                if (action.shouldFetch) {
                    fetchSeries()
                }
            }
        }
    }

    // --------------------------------------------------
    //
    // 在 IO 线程批量拉取，结果写入缓存后一次性通知所有等待方。
    //
    // --------------------------------------------------

    private fun fetchSeries() {
        scope.launch {
            // Null means the Zebra call failed or threw. A parse error in one field yields an
            // empty list for that field instead.
            val result = withContext(Dispatchers.IO) { loadGateFrom() }
            val callbackList: List<ResultCallback<VideoSeriesGate>>
            synchronized(this@VideoSeriesCache) {
                if (result != null) {
                    gate = result
                } else {
                    fetching.set(false)
                }
                // The snapshot and clear happen under the same lock as storing gate. A request
                // arriving afterwards therefore sees the gate rather than joining a list that is
                // never drained.
                callbackList = pendingCallbacks.toList()
                pendingCallbacks.clear()
            }
            // 失败时仍回调空数据。
            val notifyGate = result ?: VideoSeriesGate()
            callbackList.forEach { it.onResult(notifyGate) }
        }
    }

    /**
     * 从 Zebra 读取两个字段的原始 payload，各字段独立解析。
     * - `124537` = 系列列表；
     * - `124539` = 合集分桶列表，转换为分桶索引。
     */
    private fun loadGateFrom(): VideoSeriesGate? {
        val fields = listOf(124537, 124539).filter { it > 0 }
        if (fields.isEmpty()) return VideoSeriesGate()

        try {
            val result = Zebra.fetchValues(fields)
            if (!result.isSuccess()) return null

            @Suppress("UNCHECKED_CAST")
            val map = result.data as Map<String, JsonObject>?
            val seriesJO = map?.get("124537")
            val series = parseResultList<VideoSeries>(seriesJO)

            val bucketJO = map?.get("124539")
            val bucketList: List<VideoSeriesBucket> = parseResultList<VideoSeriesBucket>(bucketJO)

            // Buckets that the mapper turns into null are dropped from the index.
            val bucketIndex = bucketList.mapNotNull { VideoSeriesBucketMapper.toIndex(it) }
            return VideoSeriesGate(series, bucketIndex)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /** 解析单字段 payload 中 CommonDataResult 的 list，失败或为空时返回空列表 */
    private inline fun <reified T> parseResultList(obj: JsonObject?): List<T> {
        if (obj == null) return emptyList()
        return try {
            // The TypeToken with reified T keeps the element type at runtime, so Gson builds T
            // instances for the list.
            val result: CommonDataResult<Any, T>? = GsonHolder.getGson()
                .fromJson(obj, object : TypeToken<CommonDataResult<Any, T>>() {}.type)
            result?.list.orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
