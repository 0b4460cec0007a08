package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.util.platform.toEncodedJson

/**
 * Holds only factory functions. Each builds a string-only payload routed to the
 * KlarnaPaymentsWrapper target with a freshly generated id.
 */
internal class PaymentsWebViewMessage {
    companion object {

        /**
         * Creates initialize message data for the payments.
         * @return A [WebViewMessage] with the payments data to send to JS.
         */
        fun createInitializeMessage(
            clientToken: String,
            returnUrl: String
        ): WebViewMessage {
            // Initialize carries no session data; the token and return URL are sent exactly as
            // given.
            val payload = mapOf(
                "actionType" to "initialize",
                "clientToken" to clientToken,
                "returnUrl" to returnUrl
            )
            return buildMessage(payload)
        }

        /**
         * Creates load message data for the payments.
         * @return A [WebViewMessage] with the payments data to send to JS.
         */
        fun createLoadMessage(
            sdkComponent: SdkComponent?,
            category: String,
            sessionData: String?
        ): WebViewMessage {
            val jsonSessionData = parseSessionData(sdkComponent, sessionData)
            // Session data goes both encoded and raw. A missing or unencodable value becomes the
            // literal text "null", so the key is always present.
            val payload = mapOf(
                "actionType" to "load",
                "paymentMethodCategories" to category,
                "sessionData" to (jsonSessionData ?: "null"),
                "sessionDataString" to (sessionData ?: "null")
            )
            return buildMessage(payload)
        }

        /**
         * Creates reauthorize message data for the payments.
         * @return A [WebViewMessage] with the reauthorize data to send to JS.
         */
        fun createReauthorizeMessage(
            sdkComponent: SdkComponent?,
            category: String,
            sessionData: String?
        ): WebViewMessage {
            val jsonSessionData = parseSessionData(sdkComponent, sessionData)
            // Same payload shape as load; only actionType differs.
            val payload = mapOf(
                "actionType" to "reauthorize",
                "paymentMethodCategories" to category,
                "sessionData" to (jsonSessionData ?: "null"),
                "sessionDataString" to (sessionData ?: "null")
            )
            return buildMessage(payload)
        }

        /**
         * Creates authorize message data for Payments SDK.
         * Adds autoFinalize if it is not null.
         * @return A [WebViewMessage] with the authorize data to send to JS.
         */
        fun createAuthorizeMessage(
            sdkComponent: SdkComponent?,
            category: String,
            sessionData: String?,
            autoFinalize: Boolean?
        ): WebViewMessage {
            val jsonSessionData = parseSessionData(sdkComponent, sessionData)
            val payload: MutableMap<String, String> = mutableMapOf(
                "actionType" to "authorize",
                "paymentMethodCategories" to category,
                "sessionData" to (jsonSessionData ?: "null"),
                "sessionDataString" to (sessionData ?: "null")
            )
            // The autoFinalize key is left out entirely when null; otherwise it is sent as "true"
            // or "false".
            autoFinalize?.let { payload["autoFinalize"] = it.toString() }
            return buildMessage(payload)
        }

        /**
         * Creates finalize message data for Payments SDK.
         * @return A [WebViewMessage] with the finalize data to send to JS.
         */
        fun createFinalizeMessage(
            sdkComponent: SdkComponent?,
            category: String,
            sessionData: String?
        ): WebViewMessage {
            val jsonSessionData = parseSessionData(sdkComponent, sessionData)
            // Same payload shape as load; only actionType differs, and no autoFinalize flag is
            // added here.
            val payload = mapOf(
                "actionType" to "finalize",
                "paymentMethodCategories" to category,
                "sessionData" to (jsonSessionData ?: "null"),
                "sessionDataString" to (sessionData ?: "null")
            )
            return buildMessage(payload)
        }

        /**
         * Creates load payment review message data for Payments SDK.
         * @return A [WebViewMessage] with the payment review data to send to JS.
         */
        fun createLoadPaymentReviewMessage(
            category: String
        ): WebViewMessage {
            // Payment review needs only the category, so no session data is encoded or sent.
            val payload = mapOf(
                "actionType" to "loadPaymentReview",
                "paymentMethodCategories" to category,
            )
            return buildMessage(payload)
        }

        /**
         * Builds a [WebViewMessage] from the payload data.
         * @param payload The payload which we want to send to JS side.
         * @return A [WebViewMessage] instance with prepared data to send to JS.
         */
        private fun buildMessage(payload: Map<String, String>) = WebViewMessage(
            "actionToComponent",
            "Native",
            "KlarnaPaymentsWrapper",
            WebViewMessage.generateId(),
            payload
        )

        // Encodes the session data; on failure reports an analytics event and returns null.
        private fun parseSessionData(sdkComponent: SdkComponent?, sessionData: String?): String? {
            // A null sessionData skips encoding and returns null without sending any analytics
            // event.
            var jsonSessionData: String? = null
            try {
                if (sessionData != null) {
                    jsonSessionData = sessionData.toEncodedJson()
                }
            } catch (eParsingSessionData: Throwable) {
                // Throwable is caught so that any encoding failure falls back to null instead of
                // aborting message creation. The event is sent through a possibly null
                // sdkComponent.
                eParsingSessionData.printStackTrace()
                sdkComponent.sendAnalyticsEvent(
                    createErrorEvent(
                        "failedToParseSessionData",
                        "Failed to parse session data ${eParsingSessionData.message}"
                    )
                )
            }
            return jsonSessionData
        }
    }
}
