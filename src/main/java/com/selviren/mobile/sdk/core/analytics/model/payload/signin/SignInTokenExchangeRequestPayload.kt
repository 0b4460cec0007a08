/*
 * Describes a sign-in token exchange request as an analytics payload whose map carries the grant
 * type and redirect URI.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload for a sign-in token exchange request
 */
internal data class SignInTokenExchangeRequestPayload(
    val grantType: String?,
    val redirectUri: String?
) : AnalyticsPayload {

    override val payloadName: String = "signInTokenExchangeRequest"

    /**
     * Keys match the property names, and a null value stays in the map as null.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "grantType" to grantType,
            "redirectUri" to redirectUri
        )
    }
}
