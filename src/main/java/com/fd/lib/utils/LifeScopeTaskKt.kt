/*
 * Runs a Resource-returning request on the IO dispatcher and turns the result into postSuccess or
 * postError. startScopeTask binds this to a LifecycleBoundData's owner and callback.
 */
@file:JvmName("LifeScopeTaskKt")

package com.fd.lib.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LifecycleBoundData
import unnamed.Resource

suspend fun <R> LifeScopeTask<R>.defaultListener(block: () -> Resource<R>) {
    val res = withContext(Dispatchers.IO) {
        return@withContext block()
    }
    val data = res.data
    // A success status with null data is still reported as an error with its code and message.
    if (res.isStatusSuccess && data != null) {
        this.postSuccess(data)
    } else {
        this.postError(res.code, res.message)
    }
}


fun <DATA> startScopeTask(
    lifeScopeCallback: LifecycleBoundData<DATA>,
    netRequest: () -> Resource<DATA>
) {
    LifeScopeTask<DATA>(
        lifeScopeCallback
    ).startTask {
        it.defaultListener(netRequest)
    }
}
