package com.aldabex.mobile.auth

import unnamed.AttestationChallengeResult
import unnamed.AldabexAuthClient
import unnamed.HttpRequests
import unnamed.NetworkRequestQueue

/**
 * Attestation challenge request for the given user and site.
 *
 * @property userId The user identifier.
 * @property siteName The site name identifier.
 * @property client The client whose attestation client executes the request.
 *
 * @see AttestationChallengeResult
 */
internal class AttestationChallengeRequest(
    private val userId: String,
    private val siteName: String,
    private val client: AldabexAuthClient
) {

    /**
     * Only the two query parameters are sent, with no body and no extra headers.
     */
    suspend fun execute() = result(client.attestationClient)

    /**
     * Sends the user and site identifiers as query parameters to the attestation endpoint.
     *
     * @return [AttestationChallengeResult] wrapping the response.
     */
    private suspend infix fun result(client: NetworkRequestQueue) =
        AttestationChallengeResult(
            HttpRequests.get(client, "https://cdn.example/attest", queries)
        )

    /**
     * Built once at construction from the constructor values and sent as the query parameters u
     * and sn.
     */
    private val queries = mapOf(
        "u" to userId,
        "sn" to siteName
    )
}
