/*
 * Fetches an on-site messaging placement. It builds a GET URL from the client params, sends it
 * through networkManager asking for JSON, and parses a 200 body into PlacementConfig. Results
 * reach the caller through the callbacks rather than a return value, and any failure becomes a
 * KlarnaOSMError.
 */
package com.selviren.mobile.sdk.core.io.osm

import android.net.Uri
import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.osm.KlarnaOSMError
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.osm.configuration.PlacementConfig
import com.selviren.mobile.sdk.core.osm.OSMClientParams
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Fetches a placement from the placements service of the client params' environment and region. */
internal class OSMConfigManager(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /** Blocks until the placement is in, so it runs off the main thread. */
    fun fetchPlacementConfig(
        clientParams: OSMClientParams,
        onSuccess: (PlacementConfig?) -> Unit,
        onFailure: (KlarnaOSMError) -> Unit
    ) {
        // If the params carry no environment, the SDK's default environment chooses the path.
        val environment = clientParams.environment ?: KlarnaEnvironment.getDefault()
        // Environment and region go in the path and the other params in the query. purchase_amount
        // is added only when set, so 1500 gives purchase_amount=1500.
        val url = Uri.parse("https://osm.example/${environment.value}/${clientParams.region?.value}/v1/placements").buildUpon()
            .appendQueryParameter("client_id", clientParams.clientId)
            .appendQueryParameter("placement_key", clientParams.placementKey)
            .appendQueryParameter("locale", clientParams.locale)
            .apply { clientParams.purchaseAmount?.let { appendQueryParameter("purchase_amount", it.toString()) } }
            .build().toString()
        // onSuccess is called inside the try, so an exception it throws also leads to onFailure.
        try {
            val response = networkManager?.request("GET", url, mapOf("Accept" to "application/json"), null)
                ?: throw IllegalStateException("No network manager")
            // Any status other than 200, including other 2xx codes, is treated as a failure.
            if (response.status != 200) throw IllegalStateException("HTTP ${response.status}")
            onSuccess(ParserUtil.getInstance().fromJson(response.body, PlacementConfig::class.java))
        } catch (t: Throwable) {
            // The error carries the analytics session id, which is null when there is no analytics
            // manager.
            onFailure(
                KlarnaOSMError("KlarnaOSMErrorFetchPlacement", "Failed to fetch the placement: ${t.message}", false, analyticsManager?.sessionId)
            )
        }
    }
}
