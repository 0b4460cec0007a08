/*
 * Packs a return URL, a resource endpoint and a view instance ID into a checkout analytics payload
 * whose toMap yields three string-keyed entries.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.checkout

import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

data class CheckoutViewInitializedPayload(
    val returnURL: String?,
    val resourceEndpoint: KlarnaResourceEndpoint,
    val viewInstanceID: String?
) : AnalyticsPayload {

    override val payloadName: String = "checkout"

    /**
     * Null URL or ID values keep their keys with null values; the endpoint cannot be null and is
     * written through its name property.
     */
    override fun toMap(): Map<String, String?> =
            mapOf(
            "returnUrl" to returnURL,
            "resourceEndpoint" to resourceEndpoint.name,
            "instanceId" to viewInstanceID
        )

    override fun toString(): String {
        // Unlike toMap, this prints the endpoint through its own string form.
        return "CheckoutViewInitializedPayload(returnURL=$returnURL, resourceEndpoint=$resourceEndpoint, viewInstanceID=$viewInstanceID)"
    }
}
