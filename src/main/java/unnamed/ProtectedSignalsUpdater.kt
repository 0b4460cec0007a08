/*
 * Adapts the platform ProtectedSignalsManager to a suspend API. updateSignals converts the request
 * into a platform UpdateSignalsRequest carrying only its update URI, then suspends until the
 * manager reports the outcome.
 */
package unnamed

import android.adservices.signals.ProtectedSignalsManager
import android.adservices.signals.UpdateSignalsRequest
import android.annotation.SuppressLint

import androidx.annotation.RestrictTo
import androidx.core.os.asOutcomeReceiver

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Performs operations around protected signals for ads.
 */
@ExperimentalApis.Ext12Api
@o0g(extension = 1000000, version = 12)
@SuppressLint("NewApi", "ClassVerificationFailure")
@RestrictTo(RestrictTo.Scope.LIBRARY)
open class ProtectedSignalsUpdater(private val manager: ProtectedSignalsManager) : BaseSignalsUpdater() {

    @r0g("android.permission.ACCESS_ADSERVICES_PROTECTED_SIGNALS")
    @TrackedMethod2
    override suspend fun updateSignals(
        request: UpdateSignalsRequest2,
    ) {
        // Runnable::run runs the callback directly on the thread the manager delivers it on. The
        // outcome receiver resumes the coroutine normally on success, or with the reported error
        // thrown as an exception.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.updateSignals(
                createUpdateSignalsRequest(request),
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * Create UpdateSignalsRequest from UpdateSignalsRequest2
     */
    private fun createUpdateSignalsRequest(request: UpdateSignalsRequest2): UpdateSignalsRequest =
        UpdateSignalsRequest.Builder(request.updateUriExt13Compat)
            .build()
}
