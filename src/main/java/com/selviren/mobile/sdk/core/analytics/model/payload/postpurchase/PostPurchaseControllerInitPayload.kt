/*
 * Records an environment, region and resource endpoint as the "postPurchase" analytics payload.
 * The create factory simply forwards its three arguments to the constructor.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.postpurchase

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class PostPurchaseControllerInitPayload(
    val environment: KlarnaEnvironment,
    val region: KlarnaRegion,
    val endpoint: KlarnaResourceEndpoint
) : AnalyticsPayload {

    override val payloadName: String = "postPurchase"

    /**
     * Environment and region contribute their value property, while the endpoint contributes its
     * name. All three inputs are non-null, so every key is set.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "environment" to environment.value,
            "region" to region.value,
            "endpoint" to endpoint.name
        )
    }

    companion object {

        fun create(
            environment: KlarnaEnvironment,
            region: KlarnaRegion,
            endpoint: KlarnaResourceEndpoint
        ): PostPurchaseControllerInitPayload {
            return PostPurchaseControllerInitPayload(
                environment = environment,
                region = region,
                endpoint = endpoint
            )
        }
    }
}
