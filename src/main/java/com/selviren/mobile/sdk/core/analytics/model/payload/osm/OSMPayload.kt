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
     * Every key is always present; an unset client param maps to a null value rather than being
     * dropped. Theme is read without a null check, so it is the one entry always reported.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "clientId" to clientParams.clientIdValue,
            "placementKey" to clientParams.placementKeyValue,
            "locale" to clientParams.localeValue,
            "purchaseAmount" to clientParams.purchaseAmountValue?.toString(),
            "environment" to clientParams.environmentValue?.name,
            "region" to clientParams.regionValue?.name,
            "theme" to clientParams.themeValue.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint
        )
    }

    companion object {

        /**
         * Omitted URL and endpoint default to null in the map.
         */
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
