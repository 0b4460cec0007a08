/*
 * Describes a sent product event under the payload name component, the same name the
 * enabled-products payload uses.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.util.ParserUtil

internal data class MultiComponentEventSentPayload internal constructor(
    internal val event: KlarnaProductEvent
) : AnalyticsPayload {
    override val payloadName: String
        get() = "component"

    override fun toMap(): Map<String, String?> {
        // The event name goes under title, and its payload is turned into one string by
        // ParserUtil.serialize under params.
        return mapOf(
            "title" to event.name,
            "params" to ParserUtil.serialize(event.payload)
        )
    }
}
