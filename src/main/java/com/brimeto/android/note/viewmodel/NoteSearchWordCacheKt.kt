/*
 * Builds a search word gate from Zebra resource 124541 and exposes it through a shared
 * ZebraGateCache whose loader runs this builder. The payload comes either from Zebra's preloaded
 * cache, after waiting up to 500 ms for Zebra to be ready, or from a direct ZebraApi fetch. A
 * failed fetch makes the builder return null. Otherwise each bucket is converted to an index, and
 * any the converter rejects is dropped.
 */
package com.brimeto.android.note.viewmodel

import com.drabebex.android.base.netclient.util.NetClientUtil
import com.fd.zebra.Zebra
import com.fd.zebra.ZebraApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.note.model.NoteSearchWordBucket
import com.brimeto.android.note.model.NoteSearchWordGate
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import unnamed.NoteSearchWordBucketConverter
import java.util.concurrent.TimeUnit

private val noteSearchWordCache = ZebraGateCache(
    enabled = true,
    default = NoteSearchWordGate(),
    loader = ::loadNoteSearchWordGate,
)

private fun loadNoteSearchWordGate(): NoteSearchWordGate? {
    return buildNoteSearchWordGate()
}

private fun buildNoteSearchWordGate(): NoteSearchWordGate? {
    val zebra = Zebra.getInstance()
    val gson = NetClientUtil.gson()
    // Prefer the preloaded payload (consumed once); otherwise fetch the resource directly.
    val result: CommonDataResult<Any, NoteSearchWordBucket> =
        run {
            if (zebra.loadedIds.contains(124541)) {
                // The wait is skipped once Zebra is ready. A timeout or interrupt still goes on to
                // read whatever the cache holds.
                if (!zebra.isReady.get()) {
                    try {
                        zebra.readyLatch.await(500, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // If the entry is missing, control falls through to the direct fetch below rather
                // than returning null.
                val data = zebra.cache[124541.toString()] as JsonObject?
                if (data != null) {
                    zebra.cache.remove(124541.toString())
                    return@run gson.fromJson<CommonDataResult<Any, NoteSearchWordBucket>>(
                        data,
                        object : TypeToken<CommonDataResult<Any, NoteSearchWordBucket>>() {}.type
                    )
                }
            }
            ServiceProvider.getInstance().get(ZebraApi::class.java).fetchZebraResource(
                124541,
            ).takeIf { it.isSuccess }?.let { zebraResult ->
                gson.fromJson<CommonDataResult<Any, NoteSearchWordBucket>>(
                    zebraResult.getData<Any>() as JsonElement,
                    object : TypeToken<CommonDataResult<Any, NoteSearchWordBucket>>() {}.type
                )
            }
        } ?: return null

    // A null list yields a gate with no buckets, not null.
    val rawBuckets = result.list ?: emptyList()
    return NoteSearchWordGate(
        bucketIndex = rawBuckets.mapNotNull { NoteSearchWordBucketConverter.toIndex(it) },
    )
}

internal fun getNoteSearchWordCache(): ZebraGateCache<NoteSearchWordGate> = noteSearchWordCache
