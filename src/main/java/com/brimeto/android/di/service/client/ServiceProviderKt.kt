/*
 * Suspend extensions that run an HttpCall through awaitRequest with the service client from
 * ServiceProvider.clientManager and return the resulting Resource. The LiveData variants first
 * post a loading Resource that carries the request URL, then post the final Resource. The plain
 * variants only return it. Overloads with @JvmName and unchecked casts let services that declare
 * nullable reply types share the same path.
 */
package com.brimeto.android.di.service.client

import androidx.lifecycle.MutableLiveData
import com.drabebex.android.base.netclient.extrend.awaitRequest
import unnamed.BaseResponse
import unnamed.HttpCall
import unnamed.Resource

suspend fun <T> HttpCall<BaseResponse<T>>.await(
    liveData: MutableLiveData<Resource<T>>,
    tag: String = "internal_not_set"
): Resource<T> {
    // postValue works from any thread. If several posts land before the main thread runs,
    // observers may see only the last one, so loading can be skipped for fast calls.
    liveData.postValue(Resource.loading(null, request().url.toString()))
    // The client is looked up on every call, so a client replaced in clientManager is used by the
    // next request.
    val client = ServiceProvider.clientManager.client.serviceClient
    return awaitRequest(this, client, tag).also {
        liveData.postValue(it)
    }
}

suspend fun <T, R> HttpCall<BaseResponse<T>>.await(
    liveData: MutableLiveData<Resource<R>>,
    tag: String = "internal_not_set",
    resourceConverter: T.() -> R
): Resource<R> {
    liveData.postValue(Resource.loading(null, request().url.toString()))
    val client = ServiceProvider.clientManager.client.serviceClient
    // mapData applies resourceConverter to the data. The LiveData therefore receives the converted
    // Resource<R>, never the raw Resource<T>.
    return awaitRequest(this, client, tag)
        .mapData(resourceConverter)
        .also { liveData.postValue(it) }
}

/**
 * Posts no loading state and touches no LiveData. It only awaits and returns.
 */
suspend fun <T> HttpCall<BaseResponse<T>>.awaitDefaultResource(tag: String = "internal_not_set"): Resource<T> {
    val client = ServiceProvider.clientManager.client.serviceClient
    return awaitRequest(this, client, tag)
}

/** [awaitDefaultResource] for the services that declare the reply and its data nullable. */
@JvmName("awaitNullableDefaultResource")
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitDefaultResource(call: HttpCall<BaseResponse<T?>?>, tag: String = "internal_not_set"): Resource<T> =
    (call as HttpCall<BaseResponse<T>>).awaitDefaultResource(tag)

/** [await] and [awaitDefaultResource] under the name most callers use. */
suspend fun <T> HttpCall<BaseResponse<T>>.awaitResource(
    liveData: MutableLiveData<Resource<T>>,
    tag: String = "internal_not_set"
): Resource<T> = await(liveData, tag)

/**
 * Always uses the default tag "internal_not_set".
 */
suspend fun <T> HttpCall<BaseResponse<T>>.awaitResource(): Resource<T> = awaitDefaultResource()

@JvmName("awaitCallResource")
suspend fun <T> awaitResource(
    call: HttpCall<BaseResponse<T>>,
    liveData: MutableLiveData<Resource<T>>,
    tag: String = "internal_not_set"
): Resource<T> = call.await(liveData, tag)

/** The same for the services that declare the reply and its data nullable. */
@JvmName("awaitNullableResource")
@Suppress("UNCHECKED_CAST")
suspend fun <T> awaitResource(
    call: HttpCall<BaseResponse<T?>?>,
    liveData: MutableLiveData<Resource<T>>,
    tag: String = "internal_not_set"
): Resource<T> = (call as HttpCall<BaseResponse<T>>).await(liveData, tag)
