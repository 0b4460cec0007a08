package com.aldabex.mobile.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.security.cert.X509Certificate
import unnamed.AldabexAuthenticator
import unnamed.AuthSession
import unnamed.AuthenticationParams

/**
 * Awaits the session's shared job, creating it if none is running.
 */
internal class AuthJobAwaiter(
    private val holder: AuthSession,
    private val request: AuthenticationParams
) {
    /**
     * Awaits the in-flight job if it has not completed yet. Otherwise starts a new job, stores it on the holder
     * and awaits it. Returns the job's result.
     */
    suspend fun await(scope: CoroutineScope): Result<X509Certificate> {
        // The job is read once so that the completion check and the await use the same job, even
        // if the holder's job is replaced meanwhile.
        val inflight = holder.job
        return if (inflight != null && inflight.isCompleted.not()) {
            inflight.await()
        } else {
            // A completed job is never reused, whether it succeeded or failed. Each later call
            // starts a fresh attempt and stores it.
            holder.job = scope.async { (holder as AldabexAuthenticator).authenticateWithRetries(request).invoke(this) }
            holder.job!!.await()
        }
    }
}
