/*
 * Requests a certificate for the session and reports the outcome only through the callbacks: a
 * certificate that passes the validity check goes to onSuccess, while an invalid certificate or a
 * failed request goes to onFailure. onComplete then runs in every branch.
 */
package com.aldabex.mobile.auth

import java.security.cert.X509Certificate
import unnamed.AuthSession
import unnamed.AuthenticationParams
import unnamed.CertificateEncoder

/**
 * Runs the certificate request and verifies the result.
 */
internal class CertificateVerifier(
    private val session: AuthSession,
    private val request: AuthenticationParams,
    private val onSuccess: (X509Certificate) -> Unit,
    private val onFailure: (Throwable) -> Unit,
    private val onComplete: () -> Unit
) {
    suspend fun verify() {
        session.requestCertificate(request).onSuccess { certificate ->
            if (CertificateEncoder.isValid(certificate))
                onSuccess(certificate)
            else
                onFailure(
                    Throwable(
                        "Authentication failure because server returned certificate which is invalid, certificate: " +
                                CertificateEncoder.encode(certificate)
                    )
                )
            // Sits outside the if/else, so it follows both the valid and the invalid case.
            onComplete()
        }.onFailure { throwable ->
            onFailure(throwable)
            onComplete()
        }
    }
}
