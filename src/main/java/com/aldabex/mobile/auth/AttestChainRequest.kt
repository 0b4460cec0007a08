package com.aldabex.mobile.auth

import com.aldabex.mobile.common.CommonUtils
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AttestationRequest
import unnamed.AttestationResult
import unnamed.AldabexAuthClient
import unnamed.CertificateChain
import unnamed.CertificateEncoder
import unnamed.HttpHeaders
import unnamed.HttpRequests
import unnamed.NetworkRequestQueue

/**
 * Attestation request that sends the certificate request together with the certificate chain.
 *
 * @property client The client whose attestation client executes the request.
 * @property siteId The site identifier.
 * @property mobileUid The mobile device unique identifier.
 * @property certReq The certificate request.
 * @property certChain The certificate chain, if any.
 *
 * @see AttestationResult
 */
internal class AttestChainRequest(
    private val client: AldabexAuthClient,
    private val siteId: String,
    private val mobileUid: String,
    private val certReq: AttestationRequest,
    private val certChain: CertificateChain?
) {

    /**
     * Requests go through the client's attestationClient, not the client itself, and a fresh
     * payload and headers are built on every call.
     */
    suspend fun execute() = result(client.attestationClient)

    /**
     * Posts the JSON payload with the certificate request and certificate chain to the attestation endpoint.
     *
     * @return [AttestationResult] wrapping the response.
     */
    private suspend infix fun result(client: NetworkRequestQueue) = AttestationResult(
        HttpRequests.post(client, "https://cdn.example/attest/android", json(), headers())
    )

    /**
     * Body shape: mobileUID and siteId at top level, with certReq and certificateChain nested
     * under data.
     */
    private fun json() = JSONObject().apply {
        put("mobileUID", mobileUid)
        put("siteId", siteId)
        put("data", JSONObject().apply {
            put("certReq", certReq.payload)
            put("certificateChain", JSONArray().apply {
                // With no chain or no certificates, certificateChain is still sent, as an empty
                // array.
                certChain?.value?.forEach { put(CertificateEncoder.encode(it as java.security.cert.X509Certificate)) }
            })
        })
    }

    /**
     * These are the same two headers that CertificatePostRequest sends.
     */
    private fun headers() = HttpHeaders(
        mapOf(
            "x-aldabex-siteid" to siteId,
            "x-aldabex-nativeapp" to CommonUtils.nativeAppHeader()
        )
    )
}
