package com.brimeto.android.di.service.client

import com.drabebex.android.base.netclient.extrend.awaitRequest
import unnamed.BaseResponse
import unnamed.HttpCall
import unnamed.Resource
import unnamed.ric

suspend fun <T> HttpCall<BaseResponse<T>>.await(
    liveData: ric<Resource<T>>,
    tag: String = "internal_not_set"
): Resource<T> {
    // Observers get a loading state carrying the request URL before the request starts, then the
    // final result.
    liveData.o(Resource.loading(null, request().url().toString()))
    val client = ServiceProvider.clientManager.client
    return awaitRequest(client, tag).also {
        liveData.o(it)
    }
}

/**
 * Same order as above, but the converter runs through mapData before the result is posted.
 */
suspend fun <T, R> HttpCall<BaseResponse<T>>.await(
    liveData: ric<Resource<R>>,
    tag: String = "internal_not_set",
    resourceConverter: T.() -> R
): Resource<R> {
    liveData.o(Resource.loading(null, request().url().toString()))
    val client = ServiceProvider.clientManager.client
    return awaitRequest(client, tag)
        .mapData(resourceConverter)
        .also { liveData.o(it) }
}

/**
 * Same request as await, but nothing is posted to any observer.
 */
suspend fun <T> HttpCall<BaseResponse<T>>.awaitDefaultResource(tag: String = "internal_not_set"): Resource<T> {
    val client = ServiceProvider.clientManager.client
    return awaitRequest(client, tag)
}
