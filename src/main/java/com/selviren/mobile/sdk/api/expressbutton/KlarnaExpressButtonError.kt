package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * An error from the `KlarnaExpressButton`.
 *
 * @param name A `KlarnaError` name.
 * @param message A human-readable error description.
 * @param sessionId A session ID associated with a request that caused an exception.
 */
data class KlarnaExpressButtonError internal constructor(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {

    /**
     * These strings are the values carried in name, so callers match errors by comparing name
     * against them. Changing a string breaks that matching.
     */
    companion object {
        // A KlarnaError name that indicates that the provided options cannot be used.
        const val INVALID_PARAMS = "KlarnaExpressButtonErrorInvalidParams"

        // A KlarnaError name that indicates rendering errors.
        const val RENDER = "KlarnaExpressButtonErrorRender"
    }
}
