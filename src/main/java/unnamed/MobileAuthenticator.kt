package unnamed

import java.security.cert.X509Certificate

/**
 * The fraud SDK's device authentication (AldabexAuthenticator): whether it is on and can run on this device, the
 * client certificate that it obtains from the server (attestation), and the switches that the remote configuration sets.
 */
interface MobileAuthenticator {
    var isAuthenticated: Boolean
    var isCached: Boolean
    var isSslVerified: Boolean
    var isUseNewApi: Boolean
    var timeoutMillis: Long
    var retryCount: Int
    val certificateState: ObservableValue<String?>

    fun authenticate(
        params: AuthenticationParams,
        onSuccess: (X509Certificate) -> Unit,
        onFailure: (Throwable) -> Unit,
        onComplete: () -> Unit
    )

    suspend fun fetchCertificate(params: AuthenticationParams): Result<X509Certificate>

    fun isEnabled(): Boolean

    /** Attestation needs the Android key store's key attestation (API 23 and up). */
    fun isAvailable(): Boolean

    /** Whether a certificate value (the session token) must be present besides the certificate. */
    fun isCertificateValueRequired(): Boolean

    fun certificateValueState(): ObservableValue<String?>

    suspend fun generateCertificate(params: AuthenticationParams): Result<X509Certificate>

    /** Whether authentication errors go to the SDK's error callback. */
    fun logContext(): Boolean
}
