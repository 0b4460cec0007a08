package com.aldabex.mobile.auth

import com.aldabex.mobile.common.FtrLogger
import java.security.cert.X509Certificate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AttestationRequestBuilder
import unnamed.AuthenticationParams
import unnamed.CertificateValidator
import unnamed.AldabexAuthenticator
import unnamed.AldabexIdentityBytes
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
    while (attempt < maxAttempts && result == null) {
        // Incremented before the attempt, so the check on timeout sees the current count. With
        // three attempts, the third timeout returns failure.
        attempt++
        result = withTimeoutOrNull(attemptTimeoutMillis) {
            try {
                // These checks throw inside the try, so they become a failure result. Only
                // timeouts are retried.
                if (!isAttestationEnabled) {
                    throw FTRMobileAuthenticationError.AttestationDisabled
                }
                if (!isAttestationSupported) {
                    throw AttestationNotSupportedError
                }
                val certificate = certificateStore.loadCertificate()
                if (certificate == null || !CertificateValidator.isValid(certificate)) {
                    // No usable certificate: request a challenge and attest a fresh key pair
                    val challenge = serverClient.fetchChallenge(params.siteId, params.deviceId)
                    // An empty challenge ends the loop with failure and is not retried.
                    if (challenge.value.isEmpty()) {
                        throw AttestationChallengeException("Unable to retrieve attestation challenge")
                    }
                    // The challenge is bound to the new key pair as UTF-8 bytes.
                    val keyPair = certificateStore.generateKeyPair(challenge.value.toByteArray(Charsets.UTF_8))
                    val attestationKey = certificateStore.attestationKey()
                    val builder = AttestationRequestBuilder()
                    builder.version = 3
                    val subject = SubjectBuilder()
                    subject.appName = params.appName
                    subject.siteId = params.siteId
                    subject.appVersion = params.appVersion
                    subject.osVersion = params.osVersion
                    subject.deviceModel = params.deviceModel
                    subject.packageName = params.packageName
                    // applicationId takes the package name as well.
                    subject.applicationId = params.packageName
                    subject.sdkVersion = params.sdkVersion
                    val request = builder.subject(subject)
                    request.keyPair = keyPair
                    request.extensions = listOf(AldabexSequenceBytes(), AldabexIdentityBytes(), AldabexSignatureBytes())
                    val response = serverClient.attest(params.siteId, params.deviceId, request.build(), attestationKey)
                    // The certificate is saved before the token update. If saving throws, the
                    // attempt fails.
                    certificateStore.saveCertificate(response.certificate)
                    if (shouldStoreAttestationToken) {
                        attestationToken.update(response.token)
                    }
                    return@withTimeoutOrNull Result.success(response.certificate)
                }
                // Registration runs only while no attestation token is stored.
                if (shouldStoreAttestationToken && attestationToken.value.isNullOrEmpty()) {
                    val registration = runCatching {
                        serverClient.registerCertificate(params.siteId, params.deviceId, certificate)
                    }
                    val error = registration.exceptionOrNull()
                    if (error != null) {
                        // Only this exact error propagates. Other registration errors are logged
                        // and the certificate is still returned, with the token left empty.
                        if (error == NonRecoverableAttestationError) {
                            throw error
                        }
                        FtrLogger.logError("FTRMobileAuthenticator", error.message, error, true)
                        return@withTimeoutOrNull Result.success(certificate)
                    }
                    registration.getOrNull()?.let { attestationToken.update(it.token) }
                }
                Result.success(certificate)
            } catch (e: TimeoutCancellationException) {
                // Every failed attempt resets the certificate store before its result is chosen.
                certificateStore.reset()
                // A timed-out attempt is retried while attempts remain
                if (attempt < maxAttempts) null else Result.failure(e)
            } catch (e: Throwable) {
                certificateStore.reset()
                Result.failure(e)
            }
        }
    }
    result ?: Result.failure(Throwable("Authentication failed"))
}
