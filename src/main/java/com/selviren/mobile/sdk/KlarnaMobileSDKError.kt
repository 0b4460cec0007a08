package com.selviren.mobile.sdk

/**
 * An error a component reports to the app: its [name], a readable [message], whether the component
 * can go on ([isFatal]), the session it happened in and extra parameters.
 */
open class KlarnaMobileSDKError(
    open val name: String,
    open val message: String,
    open val isFatal: Boolean,
    open val sessionId: String?,
    open val params: Map<String, Any> = emptyMap()
) {
    override fun toString(): String = "$name: $message"
}
