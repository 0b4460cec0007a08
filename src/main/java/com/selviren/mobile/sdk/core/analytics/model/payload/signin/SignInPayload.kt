/*
 * Captures the parameters of a sign-in session together with the controller's state, as an
 * analytics map named "signIn". Callers either build it from session data plus a state or pass
 * each value to create; both fill the same seven fields. toMap writes every field under its own
 * key, with the state reduced to its name string.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.signin

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.signin.SignInControllerState
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import unnamed.PairFactory

internal data class SignInPayload(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUri: String?,
    val funnelId: String?,
    val state: SignInControllerState?
) : AnalyticsPayload {

    fun payloadName(): String = payloadName

    override fun toMap(): Map<String, String?> = mapOf(
        PairFactory.with("clientId", clientId),
        PairFactory.with("scope", scope),
        PairFactory.with("market", market),
        PairFactory.with("locale", locale),
        PairFactory.with("redirectUri", redirectUri),
        PairFactory.with("funnelId", funnelId),
        PairFactory.with("state", state?.name)
    )

    companion object {

        // Null session data leaves all six session fields null while still keeping the given
        // state, since each field is read with a safe call.
        fun fromSessionData(data: SignInSessionData?, state: SignInControllerState?): SignInPayload {
            return SignInPayload(
                data?.clientId,
                data?.scope,
                data?.market,
                data?.locale,
                data?.redirectUri,
                data?.funnelId,
                state
            )
        }

        // Values are passed positionally in constructor order. The six string parameters share one
        // type, so the compiler does not catch two of them being swapped.
        fun create(
            clientId: String?,
            scope: String?,
            market: String?,
            locale: String?,
            redirectUri: String?,
            funnelId: String?,
            state: SignInControllerState?
        ): SignInPayload {
            return SignInPayload(
                clientId,
                scope,
                market,
                locale,
                redirectUri,
                funnelId,
                state
            )
        }
    }

    val clientIdAlias: String?
        get() = clientId

    val funnelIdAlias: String?
        get() = funnelId

    val localeAlias: String?
        get() = locale

    val marketAlias: String?
        get() = market

    val redirectUriAlias: String?
        get() = redirectUri

    val scopeAlias: String?
        get() = scope

    val stateAlias: SignInControllerState?
        get() = state

    override val payloadName = "signIn"
}
