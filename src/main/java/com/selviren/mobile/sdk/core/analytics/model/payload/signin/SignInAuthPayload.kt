/*
 * Wraps a nullable redirect URI, state, response type and challenge method as the "signInAuth"
 * analytics payload. toMap keeps all four keys even when a value is null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class SignInAuthPayload(
    val redirectUri: String?,
    val state: String?,
    val responseType: String?,
    val challengeMethod: String?,
) : AnalyticsPayload {

    override val payloadName: String = "signInAuth"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "redirectUri" to redirectUri,
            "state" to state,
            "responseType" to responseType,
            "challengeMethod" to challengeMethod
        )
    }
}
