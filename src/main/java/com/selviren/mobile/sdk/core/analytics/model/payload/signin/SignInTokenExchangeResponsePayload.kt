/*
 * Builds an analytics payload from a sign-in token exchange response, copying the token type,
 * scope and expiry through fromSignInToken and exposing them as a string map.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

/**
 * Analytics payload for the response of a sign-in token exchange request
 */
internal data class SignInTokenExchangeResponsePayload(
    val tokenType: String?,
    val scope: String?,
    val expiresIn: String?
) : AnalyticsPayload {

    override val payloadName: String = "signInTokenExchangeResponse"

    override fun toMap(): Map<String, String?> {
        return mapOf(
            "tokenType" to tokenType,
            "scope" to scope,
            "expiresIn" to expiresIn
        )
    }

    companion object {
        /**
         * A null token gives a payload whose three fields are all null, not a missing payload.
         */
        fun fromSignInToken(response: KlarnaSignInToken?) = SignInTokenExchangeResponsePayload(
            tokenType = response?.tokenType,
            scope = response?.scope,
            expiresIn = response?.expiresIn
        )
    }
}
