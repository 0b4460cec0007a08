/*
 * Runs three auth requests, each built with this client, as single jobs in the supplied scope.
 * Every job has tag, scope and a retry count of 0, and wraps the request's execute call in
 * withTimeout. A request that takes longer than the limit is cancelled with
 * TimeoutCancellationException. The job's outcome reaches the suspended caller through getOrThrow.
 */
package unnamed

import com.aldabex.mobile.auth.AttestChainRequest
import com.aldabex.mobile.auth.AttestationChallengeRequest
import com.aldabex.mobile.auth.CertificatePostRequest
import com.aldabex.mobile.common.ftrjobmanager.JobImpl
import com.aldabex.mobile.common.ftrjobmanager.asyncJob
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.CoroutineScope
import java.security.cert.X509Certificate

class AldabexAuthClient(
        val attestationClient: NetworkRequestQueue,
        val scope: CoroutineScope
) {
    companion object {
        /**
         * The limit passed to withTimeout for every request, in milliseconds: a request still
         * running after 5,000 ms is cancelled.
         */
        private const val TIMEOUT_MS = 5_000L
    }

    /**
     * The three methods build the same job and differ only in its tag and the request that it runs.
     */
    suspend fun getAttestationChallenge(mobileUuid: String, siteId: String): Any? {
        // A retry count of 0 is set on the job, and the request itself is wrapped in the 5,000 ms
        // timeout.
        return asyncJob(JobImpl.JobBuilderImpl<Any?>()
                .withTag("getAttestationChallenge")
                .withRetryCount(0)
                .withSuspendExecutable { withTimeout(TIMEOUT_MS) { AttestationChallengeRequest(mobileUuid, siteId, this@AldabexAuthClient).execute() } }
                .withScope(scope)
                .build() as JobImpl<Any?>).getOrThrow()
    }

    suspend fun dispatchAttestation(mobileUuid: String, siteId: String,
                                    attestChainRequest: AttestationRequest, certificateChain: CertificateChain): Any? {
        return asyncJob(JobImpl.JobBuilderImpl<Any?>()
                .withTag("dispatchAttestation")
                .withScope(scope)
                .withRetryCount(0)
                .withSuspendExecutable {
                    // The request takes siteId before mobileUuid, the reverse of this method's own
                    // parameter order, so keep the arguments in this order when editing.
                    withTimeout(TIMEOUT_MS) { AttestChainRequest(this@AldabexAuthClient, siteId, mobileUuid, attestChainRequest, certificateChain).execute() }
                }
                .build() as JobImpl<Any?>).getOrThrow()
    }

    /**
     * As with the attestation chain request, CertificatePostRequest receives siteId before
     * mobileUuid.
     */
    suspend fun getAuthToken(mobileUuid: String, siteId: String, certificate: X509Certificate): Any? {
        return asyncJob(JobImpl.JobBuilderImpl<Any?>()
                .withTag("getAuthToken")
                .withRetryCount(0)
                .withSuspendExecutable { withTimeout(TIMEOUT_MS) { CertificatePostRequest(this@AldabexAuthClient, siteId, mobileUuid, certificate).execute() } }
                .withScope(scope)
                .build() as JobImpl<Any?>).getOrThrow()
    }
}
