@file:JvmName("FTRJobManagerKt")

package com.aldabex.mobile.common.ftrjobmanager


/**
 * Execute the provided job **options** through the shared [FTRJobManager], suspending until it has completed.
 *
 * @param options the job to execute.
 * @return the result of the job.
 */
suspend fun <T> asyncJob(options: JobImpl<T>): Result<T> {
    // Runs on the shared singleton, so its dependencies and enabled flag apply.
    return FTRJobManager.instance.async(options)
}

/**
 * Launch the provided job **options** through the shared [FTRJobManager] without waiting for the resulting value.
 *
 * You may be notified of the outcome via the optional callbacks.
 *
 * @see [FTRJobManager.launchWithCallbacks]
 */
fun <T> launchJob(options: JobImpl<T>, onFailure: ((Throwable) -> Unit)? = null, onSuccess: ((T) -> Unit)? = null) {
    // Returns right away; callbacks run later inside the launched coroutine, not on the calling
    // thread.
    FTRJobManager.instance.launchWithCallbacks(options, onFailure, onSuccess)
}
