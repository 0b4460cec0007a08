package com.selviren.mobile.sdk.api.signin

/**
 * The events emitted by the SDK and relayed to the Sign in SDK consumers
 *
 */
object KlarnaSignInEvent {

    /**
     * @constant
     * @description: The event used to report user tapping on the Klarna Sign in button
     */
    const val userTappedButtonEvent = "KlarnaSignInUserTappedButton"

    /**
     * @constant
     * @description: The event used to report successful authentication of the user
     */
    const val userAuthEvent = "KlarnaSignInUserAuth"

    /**
     * @constant
     * @description: The event used to report the token generated
     */
    const val tokenEvent = "KlarnaSignInToken"

    /**
     * @constant
     * @description: The event used to report the user cancelled the sign in flow
     */
    const val userCancelledEvent = "KlarnaSignInUserCancelled"

    /**
     * The keys of the params that are mapped to the events
     *
     * @constant
     * @description: The param keys
     */
    object ParamKey {

        /**
         * @constant
         * @description: The token
         */
        const val tokenKey = "KlarnaSignInToken"
    }
}
