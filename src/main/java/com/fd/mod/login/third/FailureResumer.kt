/*
 * Play services failure listener that resumes the suspended caller by throwing the task's
 * exception there, unless the continuation is already inactive.
 */
package com.fd.mod.login.third

import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

class FailureResumer(
    private val continuation: CancellableContinuation<AuthorizationResult>,
) : OnFailureListener by OnFailureListener({
    if (continuation.isActive) {
        continuation.resumeWithException(it)
    }
})
