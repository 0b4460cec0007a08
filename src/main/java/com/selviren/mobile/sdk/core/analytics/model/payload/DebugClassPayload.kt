package com.selviren.mobile.sdk.core.analytics.model.payload

/**
 * Payload model for analytics related to debug information of SDK's class details
 *
 * @property payloadName [String] containing the event identification key
 * @property className [String] with name of the class that is being reported on
 */
internal data class DebugClassPayload(
    val className: String?
) : AnalyticsPayload {
    /**
     * Event key that identifies debug class payloads in analytics.
     */
    override val payloadName: String = "debugClass"

    /**
     * The key is written even when className is null, so the map always has exactly one entry,
     * possibly with a null value.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "className" to className
        )
    }

    internal companion object {
        /**
         * Factory method which creates an instance of [DebugClassPayload] from a class name
         *
         * @param className [String] with name of the class that is being reported on
         *
         * @return instance of [DebugClassPayload]
         */
        fun create(className: String?): DebugClassPayload {
            return DebugClassPayload(className = className)
        }
    }
}
