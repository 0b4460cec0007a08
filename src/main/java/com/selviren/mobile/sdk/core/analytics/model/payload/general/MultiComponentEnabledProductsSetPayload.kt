/*
 * Reports the enabled products under the payload name component, joining each product's value into
 * one comma-separated string.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.general

import com.selviren.mobile.sdk.api.KlarnaProduct
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class MultiComponentEnabledProductsSetPayload internal constructor(
    internal val products: Collection<KlarnaProduct>
) : AnalyticsPayload {
    override val payloadName: String
        get() = "component"

    override fun toMap(): Map<String, String> {
        // For example, values a and b give "a,b"; an empty collection gives an empty string.
        return mapOf(
            "products" to products.joinToString(",") { it.value }
        )
    }
}
