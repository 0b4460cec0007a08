package com.selviren.mobile.sdk.core.io.signin

import android.net.Uri
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.signin.KlarnaSignInError
import com.selviren.mobile.sdk.api.signin.model.KlarnaSignInToken
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.platform.decodeBase64Url
import org.json.JSONObject

/**
 * Talks to the sign-in provider: reads its OpenID configuration (authorization and token
 * endpoints) for the component's environment and region, exchanges an authorization code for
 * tokens, and checks the ID token against the session. The calls block, so they run off the main
 * thread; a failure is reported in analytics and gives no configuration or a sign-in error.
 */
internal class SignInConfigManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    @Volatile
    private var configuration: SignInConfiguration? = null

    /** The provider's configuration, fetched once; null when it can't be had. */
    fun fetchConfiguration(): SignInConfiguration? {
        configuration?.let { return it }
        val environment = klarnaComponent?.environment ?: KlarnaEnvironment.getDefault()
        val region = klarnaComponent?.region ?: KlarnaRegion.getDefault()
        return try {
            val response = networkManager?.request(
                "GET",
                "https://signin.example/${environment.value}/${region.value}/.well-known/openid-configuration",
                mapOf("Accept" to "application/json"),
                null
            ) ?: throw IllegalStateException("No network manager")
            if (response.status != 200) throw IllegalStateException("HTTP ${response.status}")
            val json = JSONObject(response.body)
            SignInConfiguration(json.text("authorization_endpoint"), json.text("token_endpoint"), json.text("issuer"))
                .also { configuration = it }
        } catch (t: Throwable) {
            sendAnalyticsEvent(createErrorEvent("signInFetchConfigurationError", t.message))
            null
        }
    }

    /** Exchanges [code] for tokens at the token endpoint, proving the session's code verifier. */
    fun exchangeToken(
        code: String,
        signInSession: SignInSessionData?,
        onSuccess: (KlarnaSignInToken) -> Unit,
        onError: (KlarnaSignInError) -> Unit
    ) {
        val token = try {
            val endpoint = fetchConfiguration()?.tokenEndpoint ?: throw IllegalStateException("No token endpoint")
            val body = Uri.Builder()
                .appendQueryParameter("grant_type", "authorization_code")
                .appendQueryParameter("code", code)
                .appendQueryParameter("redirect_uri", signInSession?.redirectUri)
                .appendQueryParameter("client_id", signInSession?.clientId)
                .appendQueryParameter("code_verifier", signInSession?.codeVerifier)
                .build().encodedQuery
            val response = networkManager?.request(
                "POST",
                endpoint,
                mapOf("Content-Type" to "application/x-www-form-urlencoded", "Accept" to "application/json"),
                body
            ) ?: throw IllegalStateException("No network manager")
            if (response.status != 200) throw IllegalStateException("HTTP ${response.status}")
            val json = JSONObject(response.body)
            KlarnaSignInToken(
                json.text("access_token"), json.text("token_type"), json.text("scope"),
                json.text("expires_in"), json.text("id_token"), json.text("refresh_token")
            )
        } catch (t: Throwable) {
            sendAnalyticsEvent(createErrorEvent("signInTokenExchangeError", t.message))
            onError(signInFailed())
            return
        }
        onSuccess(token)
    }

    /**
     * Null when the ID token was issued by the configured issuer, to the session's client, for the
     * session's nonce; else the sign-in error.
     */
    fun validateToken(signInToken: KlarnaSignInToken, signInSession: SignInSessionData?): KlarnaSignInError? {
        return try {
            val claims = JSONObject(String(signInToken.idToken!!.split('.')[1].decodeBase64Url()))
            val audience = claims.optJSONArray("aud")?.let { list -> List(list.length()) { list.getString(it) } }
                ?: listOf(claims.getString("aud"))
            val issuer = configuration?.issuer
            if ((issuer != null && claims.optString("iss") != issuer) ||
                signInSession?.clientId !in audience ||
                claims.optString("nonce") != signInSession?.nonce
            ) {
                throw IllegalArgumentException("The ID token doesn't belong to this session")
            }
            null
        } catch (t: Throwable) {
            sendAnalyticsEvent(createErrorEvent("signInIdTokenValidationError", t.message))
            signInFailed()
        }
    }

    private fun signInFailed() =
        KlarnaSignInError(KlarnaSignInError.signInFailedName, "Sign-in failed.", true, analyticsManager?.sessionId)

    private fun JSONObject.text(name: String): String? = if (has(name) && !isNull(name)) get(name).toString() else null
}
