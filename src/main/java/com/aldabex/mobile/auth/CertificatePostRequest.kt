package com.aldabex.mobile.auth

import com.aldabex.mobile.common.CommonUtils
import java.security.cert.X509Certificate
import org.json.JSONObject
import unnamed.AldabexAuthClient
import unnamed.AuthToken
import unnamed.CertificateEncoder
import unnamed.HttpHeaders
import unnamed.HttpRequests
import unnamed.NetworkRequestQueue

/**
 * Authentication request to exchange a certificate for an authentication token.
 *
 * @property client The client whose attestation client executes the request.
 * @property siteId The site identifier.
 * @property mobileUid The mobile device unique identifier.
 * @property certificate The device certificate.
 *
 * @see AuthToken
 */
internal class CertificatePostRequest(
    private val client: AldabexAuthClient,
    private val siteId: String,
    private val mobileUid: String,
    private val certificate: X509Certificate
) {

    suspend fun execute() = result(client.attestationClient)

    /**
     * Posts the mobile device identifier and the encoded certificate to the authentication endpoint.
     *
     * @return [AuthToken] wrapping the response.
     */
    private suspend infix fun result(client: NetworkRequestQueue) = AuthToken(
        HttpRequests.post(client, "https://cdn.example/auth", json(), headers())
    )

    /**
     * Unlike the attestation chain request, siteId is not put in the body; it travels only in the
     * header.
     */
    private fun json() = JSONObject().apply {
        put("mobileUID", mobileUid)
        // The certificate is sent in its CertificateEncoder form, the same encoding the verifier
        // puts in its failure message.
        put("cert", CertificateEncoder.encode(certificate))
    }

    /**
     * These are the same headers the attestation chain request sends.
     */
    private fun headers() = HttpHeaders(
        mapOf(
            "x-aldabex-siteid" to siteId,
            "x-aldabex-nativeapp" to CommonUtils.nativeAppHeader()
        )
    )
}
