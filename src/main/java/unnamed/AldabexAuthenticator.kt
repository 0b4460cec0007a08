/*
 * Fetches an X509 certificate for authentication through coroutines and holds the remote-config
 * switches that gate the feature. Construction cascades: a client certificate and network settings
 * build a NetworkRequestQueue, that queue plus a scope builds AldabexAuthClient, and
 * SigningKeyStore comes from the context. requestCertificate and generateCertificate both delegate
 * to fetchCertificate, which runs AuthJobAwaiter in serialScope's context. authenticate instead
 * hands the params and callbacks to CertificateVerifier on a launched coroutine and returns at
 * once. The setters only store values, which the interface queries read back.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.aldabex.mobile.auth.AuthJobAwaiter
import com.aldabex.mobile.auth.CertificateVerifier
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AldabexAuthenticator(
        private val serialScope: CoroutineScope,
        internal val serverClient: AldabexAuthClient,
        internal val keysStore: SigningKeyStore,
) : MobileAuthenticator, AuthSession {

    /**
     * Nests clientCertificate into MtlsConfigurator, SslAwareConnectionOpener, HttpClient2 and a
     * NetworkRequestQueue with the given configuration, then delegates to the constructor below.
     */
    constructor(
            context: Context,
            networkConfiguration: Metrics,
            clientCertificate: ByteArray
    ) : this(
            context,
            NetworkRequestQueue(
                    networkConfiguration,
                    HttpClient2(
                            SslAwareConnectionOpener(
                                    MtlsConfigurator(clientCertificate)
                            )
                    )
            )
    )

    /**
     * The same scope serves as serialScope and is also given to AldabexAuthClient. By default a new
     * scope named by TAG is made per instance.
     */
    constructor(
            context: Context,
            networkHelper: NetworkRequestQueue,
            coroutineScope: CoroutineScope = createScope(TAG),
    ) : this(
            coroutineScope,
            AldabexAuthClient(networkHelper, coroutineScope),
            SigningKeyStore.getInstance(context)
    )


    companion object {
        private const val TAG = "FTRMobileAuthenticator"
        internal val AUTH_LOG = AuthLogger()
    }

    override var isAuthenticated: Boolean = false
    override var isCached: Boolean = false
    override var isSslVerified: Boolean = false

    /**
     * True from API 23 (M) on; isAvailable() returns this flag.
     */
    override var isUseNewApi: Boolean = BuildInfo.sdkVersion >= Build.VERSION_CODES.M

    /**
     * 300000 ms is five minutes; setChallengeTtlMillis overwrites this same field.
     */
    override var timeoutMillis: Long = 300000

    override var retryCount: Int = 2

    /**
     * Starts as null; certificateValueState() returns this same object.
     */
    override val certificateState: ObservableValue<String?> = ObservableValue(null)

    internal var certificateDeferred: Deferred<Result<X509Certificate>>? = null

    /**
     * Reads and writes certificateDeferred, so job and certificateDeferred always hold the same
     * value.
     */
    override var job: Deferred<Result<X509Certificate>>?
        get() = certificateDeferred
        set(value) {
            certificateDeferred = value
        }

    override suspend fun requestCertificate(request: AuthenticationParams): Result<X509Certificate> = fetchCertificate(request)

    private var enabled = false
    private var sessionTokenEnabled = false
    private var authErrorsEnabled = false
    private val sessionTokens = MutableStateFlow2("")

    /** The remote configuration's switches ("eventAuth" and its children). */
    fun setEnabled(enabled: Boolean?) {
        // Both null and false disable the feature.
        this.enabled = enabled == true
    }

    fun setSessionTokenEnabled(enabled: Boolean) {
        sessionTokenEnabled = enabled
    }

    fun setAuthErrorsEnabled(enabled: Boolean) {
        authErrorsEnabled = enabled
    }

    /** How long a server challenge may take to answer. */
    fun setChallengeTtlMillis(millis: Long) {
        timeoutMillis = millis
    }

    fun setTimeoutRetryCount(count: Int) {
        retryCount = count
    }

    /** The session tokens that the server gives for the certificate; AldabexClient keeps each. */
    fun sessionTokens(): MutableStateFlow2<String> = sessionTokens

    override fun isEnabled(): Boolean = enabled

    /**
     * Availability depends only on isUseNewApi, not on the enabled switch.
     */
    override fun isAvailable(): Boolean = isUseNewApi

    /**
     * Reports the session-token switch rather than any certificate state.
     */
    override fun isCertificateValueRequired(): Boolean = sessionTokenEnabled

    override fun certificateValueState(): ObservableValue<String?> = certificateState

    override suspend fun generateCertificate(params: AuthenticationParams): Result<X509Certificate> = fetchCertificate(params)

    /**
     * Reports the auth-errors switch.
     */
    override fun logContext(): Boolean = authErrorsEnabled

    override fun authenticate(
            params: AuthenticationParams,
            onSuccess: (X509Certificate) -> Unit,
            onFailure: (Throwable) -> Unit,
            onComplete: () -> Unit
    ) {
        // The launch returns immediately, and the outcome reaches the caller only through the
        // callbacks given to CertificateVerifier.
        appScope.launch {
                CertificateVerifier(
                        this@AldabexAuthenticator, params, onSuccess, onFailure, onComplete
                ).verify()
        }
    }

    /**
     * withContext runs the awaiter with serialScope's context (its dispatcher and job) and
     * suspends the caller until it returns a Result.
     */
    override suspend fun fetchCertificate(params: AuthenticationParams): Result<X509Certificate> =
            withContext(context = serialScope.coroutineContext) {
                    AuthJobAwaiter(this@AldabexAuthenticator, params).await(this)
            }
}
