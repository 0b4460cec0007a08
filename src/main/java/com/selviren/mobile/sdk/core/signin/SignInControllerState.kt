/*
 * Defines the sign-in states as a sealed hierarchy; each state carries one of the companion's name
 * constants and optional session data.
 */
package com.selviren.mobile.sdk.core.signin

/**
 * Sign in states.
 */
internal sealed class SignInControllerState(val name: String, val sessionData: SignInSessionData?) {
    /**
     * Idle is a single shared instance whose session data is always null.
     */
    object Idle : SignInControllerState(STATE_IDLE, sessionData = null)
    class Auth(sessionData: SignInSessionData?) : SignInControllerState(STATE_AUTH, sessionData)
    class TokenExchange(sessionData: SignInSessionData?) : SignInControllerState(STATE_TOKEN_EXCHANGE, sessionData)

    companion object {
        const val STATE_IDLE = "idle"
        const val STATE_AUTH = "auth"
        const val STATE_TOKEN_EXCHANGE = "tokenExchange"
    }
}
