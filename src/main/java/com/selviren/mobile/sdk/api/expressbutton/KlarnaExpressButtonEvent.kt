package com.selviren.mobile.sdk.api.expressbutton

/**
 * Each constant's string is the event name itself, so changing a value changes what callers
 * comparing against it will match.
 */
object KlarnaExpressButtonEvent {

    /**
     * Event emitted when the user taps on the button.
     */
    const val USER_TAPPED_BUTTON = "user-tapped-button"

    /**
     * Event emitted when the user authenticates their account.
     */
    const val USER_AUTHENTICATED = "user-authenticated"

    /**
     * Event emitted when the user authenticates their account, carrying a data token.
     */
    const val USER_AUTHENTICATED_DATA_TOKEN = "user-authenticated-data-token"
}
