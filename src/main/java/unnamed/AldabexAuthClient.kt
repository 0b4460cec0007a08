package unnamed

import com.aldabex.mobile.auth.q
import com.aldabex.mobile.auth.s
import com.aldabex.mobile.auth.u
import com.aldabex.mobile.common.ftrjobmanager.a
import com.aldabex.mobile.common.ftrjobmanager.b
import com.aldabex.mobile.common.ftrjobmanager.c
import kotlinx.coroutines.CoroutineScope
import java.security.cert.X509Certificate

class AldabexAuthClient(
        val attestationClient: NetworkRequestQueue,
        val scope: CoroutineScope
) {
    companion object {
        /**
         * 5000 ms, shared by all three calls.
         */
        private const val TIMEOUT_MS = 5_000L
    }

    /**
     * The three methods build the same chain and differ only in the name string and the object
     * passed to e.
     */
    suspend fun getAttestationChallenge(mobileUuid: String, siteId: String): Any? {
        // getOrThrow rethrows a failed result, so callers must handle exceptions.
        return a(c.a<Any?>()
                .b("getAttestationChallenge")
                .b(TIMEOUT_MS)
                .f(0)
                .e(s(mobileUuid, siteId, this, null))
                .a(scope)
                .build()).getOrThrow()
    }

    suspend fun dispatchAttestation(mobileUuid: String, siteId: String,
                                    attestChainRequest: AttestChainRequest, certificateChain: CertificateChain): Any? {
        return a(c.a<Any?>()
                .b("dispatchAttestation")
                .a(scope)
                .b(TIMEOUT_MS)
                .f(0)
                .e(q(this, siteId, mobileUuid, attestChainRequest, certificateChain, null))
                .build()).getOrThrow()
    }

    suspend fun getAuthToken(mobileUuid: String, siteId: String, certificate: X509Certificate): Any? {
        return a(c.a<Any?>()
                .b("getAuthToken")
                .b(TIMEOUT_MS)
                .f(0)
                .e(u(this, siteId, mobileUuid, certificate, null))
                .a(scope)
                .build()).getOrThrow()
    }
}
