/*
 * Callback that resumes a suspended coroutine with an AuthorizationResult, skipping the resume
 * once the continuation is no longer active, such as after cancellation.
 */
package com.fd.mod.login.third

import com.google.android.gms.auth.api.identity.AuthorizationResult

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class AuthorizationResumer(
    private val continuation: CancellableContinuation<AuthorizationResult>,
) : (AuthorizationResult) -> Unit by { result ->
    if (continuation.isActive) {
        continuation.resume(result)
    }
}
