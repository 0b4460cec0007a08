/*
 * Authenticates a user by device attestation inside a coroutine lambda, running attempts until one
 * yields a certificate result. Each attempt is bounded by timeoutMillis. When the stored
 * certificate is missing or invalid, an attempt fetches a server challenge, generates a key pair
 * from it and sends an attestation request; otherwise it reuses the stored certificate and may
 * fetch a session token for it. A timeout can lead to another attempt, while any other error
 * deletes the stored keys and ends the loop with a failure.
 */
package com.aldabex.mobile.auth

import com.aldabex.mobile.common.FtrLogger
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AttestationRequestBuilder
import unnamed.AuthenticationParams
import unnamed.CertificateEncoder
import unnamed.AldabexAuthenticator
import unnamed.AldabexIdentityBytes
import unnamed.AttestationChallengeResult
import unnamed.AttestationResult
import unnamed.AuthToken
import unnamed.CertificateChain
import unnamed.AldabexSequenceBytes
import unnamed.AldabexSignatureBytes
import unnamed.SubjectBuilder
import kotlin.text.Charsets

/**
 * Runs attestation attempts, each limited by a timeout, until one produces a result
 * or the allowed number of attempts is used up.
 */
internal fun AldabexAuthenticator.authenticateWithRetries(
    params: AuthenticationParams,
): suspend CoroutineScope.() -> Result<X509Certificate> = {
    var attempt = 0
    var result: Result<X509Certificate>? = null
    while (attempt < retryCount + 1 && result == null) {
        // With retryCount = 2 the loop allows attempts 1, 2 and 3, and it stops early once an
        // attempt returns a non-null result.
        attempt++
        result = withTimeoutOrNull(timeoutMillis) {
            try {
                // Both checks throw into the generic handler below, so a disabled or unsupported
                // device deletes its keys and fails without retrying.
                if (!isEnabled()) {
                    throw FTRMobileAuthenticationError.AttestationDisabled
                }
                if (!isAvailable()) {
                    throw AttestationNotSupportedError
                }
                val certificate = keysStore.loadCertificate()
                if (certificate == null || !CertificateEncoder.isValid(certificate)) {
                    // No usable certificate: request a challenge and attest a fresh key pair
                    val challenge = serverClient.getAttestationChallenge(params.userId, params.siteId) as AttestationChallengeResult
                    // An empty challenge is treated as an error, so no key pair is generated from
                    // it.
                    if (challenge.value.isEmpty()) {
                        throw AttestationChallengeException("Unable to retrieve attestation challenge")
                    }
                    // The challenge text, encoded as UTF-8 bytes, is passed to key generation.
                    val keyPair = keysStore.generateKeyPair(challenge.value.toByteArray(Charsets.UTF_8))
                    // A missing attestation chain is sent as an empty chain and does not stop the
                    // request.
                    val attestationKey = keysStore.loadAttestationChain() ?: CertificateChain(emptyList())
                    val builder = AttestationRequestBuilder()
                    builder.version = 3
                    val app = SubjectBuilder.appInfo(params.siteId)
                    val subject = SubjectBuilder()
                    subject.appName = app.appName
                    subject.siteId = params.siteId
                    subject.appVersion = app.appVersion
                    subject.osVersion = app.osVersion
                    subject.deviceModel = app.deviceModel
                    subject.packageName = app.packageName
                    subject.applicationId = app.packageName
                    subject.sdkVersion = app.sdkVersion
                    val request = builder.subject(subject)
                    request.keyPair = keyPair
                    request.extensions = listOf(AldabexSequenceBytes(), AldabexIdentityBytes(), AldabexSignatureBytes())
                    val response = serverClient.dispatchAttestation(params.userId, params.siteId, request.build(), attestationKey) as AttestationResult
                    // The new certificate is stored before the token, and the token is written to
                    // sessionTokens only when isCertificateValueRequired() holds.
                    keysStore.storeCertificate(response.certificate)
                    if (isCertificateValueRequired()) {
                        sessionTokens().value = response.token
                    }
                    return@withTimeoutOrNull Result.success(response.certificate)
                }
                // With a valid stored certificate, a token is requested only when one is required
                // and the current session token is null or empty.
                if (isCertificateValueRequired() && sessionTokens().value.isNullOrEmpty()) {
                    val registration = runCatching {
                        serverClient.getAuthToken(params.userId, params.siteId, certificate) as AuthToken
                    }
                    val error = registration.exceptionOrNull()
                    if (error != null) {
                        // Only NonRecoverableAttestationError is rethrown, which reaches the
                        // handler that deletes keys and fails; any other token error is logged and
                        // the attempt still succeeds with the stored certificate.
                        if (error == NonRecoverableAttestationError) {
                            throw error
                        }
                        FtrLogger.reportError("FTRMobileAuthenticator", error.message, error, true)
                        return@withTimeoutOrNull Result.success(certificate)
                    }
                    registration.getOrNull()?.let { sessionTokens().value = it.token }
                }
                Result.success(certificate)
            } catch (e: TimeoutCancellationException) {
                // Keys are deleted on a timeout too; on the last attempt the timeout becomes a
                // failure instead of null.
                keysStore.deleteKeys()
                // A timed-out attempt is retried while attempts remain
                if (attempt < retryCount + 1) null else Result.failure(e)
            } catch (e: Throwable) {
                keysStore.deleteKeys()
                Result.failure(e)
            }
        }
    }
    result ?: Result.failure(Throwable("Authentication failed"))
}
