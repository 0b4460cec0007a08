package unnamed

import java.security.cert.X509Certificate

/**
 * [Predicate] that tries to make sure a valid client certificate exists, generating one when needed.
 * It never blocks: failures are only logged.
 */
internal class AuthenticationDependency(
    val authenticator: MobileAuthenticator,
    val authParams: AuthenticationParams,
    val keyStore: SigningKeyStore
) : Predicate {

    companion object {
        const val AUTH_DEPENDENCY_NAME = "authentication_dependency"
    }

    override val name: String = AUTH_DEPENDENCY_NAME

    /**
     * Generates a new client certificate when the authenticator can be used, the user and site ids are set
     * and there is no valid certificate or a required value is still missing.
     *
     * @param options not used
     * @return always `true`
     */
    override suspend fun isSatisfied(options: Map<String, Any>): Boolean {
        // runCatching absorbs every exception, so failures never change the result, which is
        // always true.
        runCatching {
            if (authenticator.isEnabled() && authenticator.isAvailable()) {
                if (authParams.userId.isNotEmpty() && authParams.siteId.isNotEmpty()) {
                    // A missing stored certificate and an invalid one both count as absent.
                    val certificateExists = keyStore.loadCertificate()
                        ?.let(CertificateEncoder::isValid) ?: false
                    // Also regenerate when a required certificate value is null or empty, even if
                    // the stored certificate is valid.
                    val shouldGenerateCertificate = authenticator.isCertificateValueRequired() && authenticator.certificateValueState().value.isNullOrEmpty()

                    if (!certificateExists || shouldGenerateCertificate) {
                        val certificate = authenticator.generateCertificate(authParams)
                        // Generation failures are only logged and never retried.
                        certificate.exceptionOrNull()
                            ?.also { authEx ->
                                com.aldabex.mobile.common.FtrLogger.reportError("FTRMobileAuthenticator",
                                    "Authentication failure: ${authEx.message}",
                                    authEx,
                                    authenticator.logContext()
                                )
                            }
                        if (certificate.isSuccess) {
                            // A success not holding an X509Certificate makes this cast throw,
                            // which runCatching absorbs.
                            val validCertificate = CertificateEncoder.isValid(certificate.getOrNull() as X509Certificate)
                            if (!validCertificate) {
                                // An invalid returned certificate is logged with its encoding but
                                // is not removed here.
                                com.aldabex.mobile.common.FtrLogger.reportError("FTRMobileAuthenticator",
                                    "Authentication failure because server returned certificate which is invalid, certificate: ${CertificateEncoder.encode(
                                        certificate.getOrNull() as X509Certificate)}",
                                    null,
                                    authenticator.logContext())
                            }
                        }
                    }
                }
            }
        }
        return true
    }
}
