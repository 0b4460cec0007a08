/*
 * Builds a video series gate from two Zebra resources fetched in one request, and exposes it
 * through a shared ZebraGateCache whose loader runs this builder. The first resource parses to a
 * list of VideoSeries and the second to buckets that are converted to indexes. A failed fetch
 * returns null, while a missing or unparsable payload becomes an empty list.
 */
package com.brimeto.android.note.viewmodel

import com.drabebex.android.base.netclient.util.NetClientUtil
import com.fd.zebra.Zebra
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.note.model.VideoSeries
import com.brimeto.android.note.model.VideoSeriesBucket
import com.brimeto.android.note.model.VideoSeriesGate
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import unnamed.VideoSeriesBucketConverter

private val videoSeriesCache = ZebraGateCache(
    enabled = true,
    default = VideoSeriesGate(),
    loader = ::loadVideoSeriesGate,
)

internal fun getVideoSeriesCache(): ZebraGateCache<VideoSeriesGate> = videoSeriesCache

private fun loadVideoSeriesGate(): VideoSeriesGate? {
    return buildVideoSeriesGate()
}

// Loads both Zebra resources in one request and builds the gate from them.
private fun buildVideoSeriesGate(): VideoSeriesGate? {
    val ids = listOf(
        124537,
        124539,
    ).filter { it > 0 }
    if (ids.isEmpty()) return VideoSeriesGate()

    val result = Zebra.getInstance().fetchZebraResources(ids)
    if (!result.isSuccess) return null

    val data = result.getData<Any>()
    // The result map is keyed by the id as a string, so the lookups use "124537" and "124539".
    val map = data as Map<*, *>?

    val videoJson = (map?.get("124537") as JsonObject?)
    val forbidden = parsePayloadList<VideoSeries>(videoJson)

    val bucketJson = (map?.get("124539") as JsonObject?)
    val bucketRaw = parsePayloadList<VideoSeriesBucket>(bucketJson)
    // mapNotNull drops any bucket the converter cannot index.
    val bucketIndex = bucketRaw.mapNotNull { VideoSeriesBucketConverter.toIndex(it) }

    return VideoSeriesGate(videoSeries = forbidden, bucketIndex = bucketIndex)
}

/**
 * The reified T lets the TypeToken capture the element type. A null payload, a null list or any
 * parse exception yields an empty list, and an exception's stack trace is printed first.
 */
private inline fun <reified T> parsePayloadList(payload: JsonObject?): List<T> {
    if (payload == null) return emptyList()
    return try {
        NetClientUtil.gson()
            .fromJson<CommonDataResult<Any, T>>(payload, object : TypeToken<CommonDataResult<Any, T>>() {}.type)?.list
            ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}
