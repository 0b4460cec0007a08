package com.selviren.mobile.sdk.api.signin.model

/** The tokens a sign-in ends with. */
data class KlarnaSignInToken(
    val accessToken: String?,
    val tokenType: String?,
    val scope: String?,
    val expiresIn: String?,
    val idToken: String?,
    val refreshToken: String?
)
