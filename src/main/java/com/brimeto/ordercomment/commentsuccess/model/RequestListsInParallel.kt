/*
 * Runs requestListsInParallelBody in one coroutine scope, then calls onComplete after all its
 * child coroutines finish.
 */
package com.brimeto.ordercomment.commentsuccess.model

import kotlinx.coroutines.coroutineScope

suspend fun SubmitOrderReviewSuccessViewModel.requestListsInParallel(onComplete: () -> Unit) {
    coroutineScope {
        requestListsInParallelBody()
    }.also {
        // Not reached if any child fails, because coroutineScope rethrows the failure.
        onComplete()
    }
}
