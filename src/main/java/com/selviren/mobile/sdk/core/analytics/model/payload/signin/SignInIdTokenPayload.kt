/*
 * Turns a decoded sign-in ID token into a flat string map for analytics under the name
 * "signInIdToken". The companion factory copies the token's fields with null-safe access, so a
 * missing token yields a payload whose four values are all null. toMap then emits those values
 * under fixed keys.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.io.signin.model.SignInIdToken
import unnamed.PairFactory

internal data class SignInIdTokenPayload(
    val audience: String?,
    val issuer: String?,
    val expiresIn: String?,
    val authTime: String?
) : AnalyticsPayload {

    fun payloadName(): String = payloadName

    override fun toMap(): Map<String, String?> = mapOf(
        PairFactory.with("audience", audience),
        PairFactory.with("issuer", issuer),
        PairFactory.with("expiresIn", expiresIn),
        PairFactory.with("authTime", authTime)
    )

    companion object {

        fun fromIdToken(idToken: SignInIdToken?): SignInIdTokenPayload {
            return SignInIdTokenPayload(
                idToken?.audienceList()?.joinToString(","),
                idToken?.issuer,
                idToken?.expiresIn?.toString(),
                idToken?.authTime?.toString()
            )
        }
    }

    val audienceAlias: String?
        get() = audience

    val issuerAlias: String?
        get() = issuer

    val expiresInAlias: String?
        get() = expiresIn

    val authTimeAlias: String?
        get() = authTime

    override val payloadName = "signInIdToken"
}
