package unnamed

import kotlinx.coroutines.Deferred
import java.security.cert.X509Certificate

/** One device authentication in progress: its shared job, and the certificate request that runs it. */
interface AuthSession {
    var job: Deferred<Result<X509Certificate>>?

    suspend fun requestCertificate(request: AuthenticationParams): Result<X509Certificate>
}
