package com.selviren.mobile.sdk.core.io.signin.model

/** The identity provider's configuration: where to authorize, where to exchange the code, who issues. */
internal data class SignInConfiguration(
    val authorizationEndpoint: String?,
    val tokenEndpoint: String?,
    val issuer: String?
)
