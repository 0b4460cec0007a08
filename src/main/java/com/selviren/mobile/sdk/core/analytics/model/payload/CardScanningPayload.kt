package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.Availability

/**
 * Payload model for analytics related to card scanning
 *
 * @property payloadName [String] containing the event identification key
 * @property availability [Availability] containing the availability state of the card scanning functionality
 */
internal data class CardScanningPayload(
    val availability: Availability
) : AnalyticsPayload {
    /**
     * Event key that identifies card scanning payloads in analytics.
     */
    override val payloadName: String = "cardScanning"

    /**
     * Always exactly one entry, holding the value property of the availability rather than its
     * enum name.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "availability" to availability.value
        )
    }

    internal companion object {
        fun create(
            availability: Availability
        ): CardScanningPayload {
            return CardScanningPayload(
                availability = availability
            )
        }
    }
}
