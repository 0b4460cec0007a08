/*
 * Holds the values of one sign-in session and builds new sessions whose nonce and state come from
 * RandomUtil, while codeVerifier starts null and stays mutable for later assignment. The scope
 * passes through normalizeScope so it always carries openid.
 */
package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.core.util.RandomUtil

/**
 * Data model for sign-in session values.
 */
data class SignInSessionData(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUri: String?,
    val funnelId: String?,
    val nonce: String?,
    val state: String?,
    var codeVerifier: String?,
) {

    companion object {
        /**
         * Creates a new session with generated nonce and state values.
         */
        fun createSession(
            clientId: String?,
            scope: String?,
            market: String?,
            locale: String?,
            redirectUri: String?,
            funnelId: String?,
        ): SignInSessionData {
            val randomUtil = RandomUtil
            // Nonce and state each come from their own generateRandomId call, converted with
            // toString.
            return SignInSessionData(
                clientId = clientId,
                scope = normalizeScope(scope),
                market = market,
                locale = locale,
                redirectUri = redirectUri,
                funnelId = funnelId,
                nonce = randomUtil.generateRandomId().toString(),
                state = randomUtil.generateRandomId().toString(),
                codeVerifier = null,
            )
        }

        /**
         * Ensures OIDC scope always contains openid.
         */
        fun normalizeScope(scope: String?): String {
            // Null, empty or whitespace-only input yields exactly "openid".
            if (scope.isNullOrBlank()) return "openid"
            // The match is a plain substring test, so " profile openid " is just trimmed, while "
            // email " becomes "email openid".
            return if (scope.contains("openid")) {
                scope.trim()
            } else {
                "${scope.trim()} openid"
            }
        }
    }
}
