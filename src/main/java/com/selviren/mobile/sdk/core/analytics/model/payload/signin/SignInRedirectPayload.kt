/*
 * Describes the outcome of a sign-in redirect as an analytics map named "signInRedirect". Each
 * factory fills one kind of value and leaves the rest null: the returned state, an error with its
 * description, or the redirect URI. toMap still emits all four keys, so unset ones appear with
 * null values.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import unnamed.PairFactory

internal data class SignInRedirectPayload(
    val state: String?,
    val error: String?,
    val errorDescription: String?,
    val redirectUri: String?
) :
    AnalyticsPayload {

    fun payloadName(): String = payloadName

    override fun toMap(): Map<String, String?> = mapOf(
        PairFactory.with("state", state),
        PairFactory.with("error", error),
        PairFactory.with("errorDescription", errorDescription),
        PairFactory.with("redirectUri", redirectUri)
    )

    companion object {

        // Sets only the state; error, error description and redirect URI stay null.
        fun withState(state: String?): SignInRedirectPayload {
            return SignInRedirectPayload(
                state = state,
                error = null,
                errorDescription = null,
                redirectUri = null
            )
        }

        // Both error fields come from the caller together, and either one may be null
        // independently of the other.
        fun withError(error: String?, errorDescription: String?): SignInRedirectPayload {
            return SignInRedirectPayload(
                state = null,
                error = error,
                errorDescription = errorDescription,
                redirectUri = null
            )
        }

        // Sets only the redirect URI; state and both error fields stay null.
        fun withRedirectUri(redirectUri: String?): SignInRedirectPayload {
            return SignInRedirectPayload(
                state = null,
                error = null,
                errorDescription = null,
                redirectUri = redirectUri
            )
        }
    }

    val errorAlias: String?
        get() = error

    val errorDescriptionAlias: String?
        get() = errorDescription

    val redirectUriAlias: String?
        get() = redirectUri

    val stateAlias: String?
        get() = state

    override val payloadName = "signInRedirect"
}
