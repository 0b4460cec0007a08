/*
 * Builds the "osm" analytics payload by flattening the client parameters, an optional browser URL
 * and an optional endpoint into a string map. The create factory defaults the URL and the endpoint
 * to null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

internal data class OSMPayload(
    val clientParams: OSMClientParams,
    val browserUrl: String?,
    val endpoint: String?
) : AnalyticsPayload {

    override val payloadName: String = "osm"

    /**
     * Every key is always present. A missing amount, environment or region maps to a null value
     * rather than dropping the key, while theme is read without a null check.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "clientId" to clientParams.clientId,
            "placementKey" to clientParams.placementKey,
            "locale" to clientParams.locale,
            "purchaseAmount" to clientParams.purchaseAmount?.toString(),
            "environment" to clientParams.environment?.name,
            "region" to clientParams.region?.name,
            "theme" to clientParams.theme.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint
        )
    }

    companion object {

        fun create(
            clientParams: OSMClientParams,
            browserUrl: String? = null,
            endpoint: String? = null
        ): OSMPayload {
            return OSMPayload(
                clientParams = clientParams,
                browserUrl = browserUrl,
                endpoint = endpoint
            )
        }
    }
}
