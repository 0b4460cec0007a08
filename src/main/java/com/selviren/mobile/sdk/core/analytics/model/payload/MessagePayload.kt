package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.javascript.Message

/**
 * Payload model for analytics related to sending a message from SDK to client
 *
 * @property payloadName [String] containing the event identification key
 * @property action [String] containing the message action
 * @property payload [Map] containing the payload of the message
 */
internal data class MessagePayload(
    val action: String?,
    val payload: Map<String, String>?
) : AnalyticsPayload {
    override val payloadName: String = "message"

    override fun toMap(): Map<String, String?> {
        // The action key is always present, even when its value is null.
        val result = mutableMapOf("action" to action)
        // Each payload entry becomes its own key with a "payload_" prefix, e.g. {"id" to "7"}
        // gives "payload_id" to "7". A null or empty payload instead yields one "payload" key set
        // to null.
        if (payload?.isNotEmpty() == true) {
            payload.entries.forEach {
                result["payload_${it.key}"] = it.value
            }
        } else {
            result["payload"] = null
        }
        return result
    }

    internal companion object {
        /**
         * Factory method which creates an instance of [MessagePayload] from [Message]
         *
         * @param message [Message] instance
         *
         * @return instance of [MessagePayload]
         */
        fun create(message: Message?): MessagePayload {
            return MessagePayload(
                action = message?.action,
                payload = message?.payload
            )
        }
    }
}
