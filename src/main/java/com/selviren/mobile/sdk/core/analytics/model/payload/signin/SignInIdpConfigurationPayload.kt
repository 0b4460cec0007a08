/*
 * Records which identity-provider configuration the sign-in flow used, as a string map named
 * "signInIdpConfiguration". One factory is for when only the configuration endpoint is known. The
 * other also copies the authorization endpoint, token endpoint and issuer from a loaded
 * configuration. toMap always emits all four keys, with null for anything not filled in.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInConfiguration
import unnamed.PairFactory

internal data class SignInIdpConfigurationPayload(
    val configurationEndpoint: String?,
    val authEndpoint: String?,
    val tokenEndpoint: String?,
    val issuer: String?
) :
    AnalyticsPayload {

    fun payloadName(): String = payloadName

    override fun toMap(): Map<String, String?> = mapOf(
        PairFactory.with("configurationEndpoint", configurationEndpoint),
        PairFactory.with("authEndpoint", authEndpoint),
        PairFactory.with("tokenEndpoint", tokenEndpoint),
        PairFactory.with("issuer", issuer)
    )

    companion object {

        // Use this before a configuration object is available; the three configuration-derived
        // fields stay null.
        fun fromEndpoint(configurationEndpoint: String?): SignInIdpConfigurationPayload {
            return SignInIdpConfigurationPayload(
                configurationEndpoint = configurationEndpoint,
                authEndpoint = null,
                tokenEndpoint = null,
                issuer = null
            )
        }

        // A null configuration gives the same result as fromEndpoint, because each derived field
        // falls back to null through a safe call.
        fun fromConfiguration(configurationEndpoint: String?, configuration: SignInConfiguration?): SignInIdpConfigurationPayload {
            return SignInIdpConfigurationPayload(
                configurationEndpoint = configurationEndpoint,
                authEndpoint = configuration?.authorizationEndpoint,
                tokenEndpoint = configuration?.tokenEndpoint,
                issuer = configuration?.issuer
            )
        }
    }

    val authEndpointAlias: String?
        get() = authEndpoint

    val configurationEndpointAlias: String?
        get() = configurationEndpoint

    val issuerAlias: String?
        get() = issuer

    val tokenEndpointAlias: String?
        get() = tokenEndpoint

    override val payloadName = "signInIdpConfiguration"
}
