package com.selviren.mobile.sdk.core.io.signin.model

/** The claims of a sign-in ID token that the SDK reports: audience, issuer, expiry and auth time. */
internal data class SignInIdToken(
    val audience: List<String>?,
    val issuer: String?,
    val expiresIn: Long?,
    val authTime: Long?
) {
    fun audienceList(): List<String>? = audience
}
