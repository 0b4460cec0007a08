/*
 * Turns the express button's configuration into an analytics payload named expressButtonParams,
 * where toMap yields one string entry per setting. Every key stays in the map even when its
 * setting is null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.expressbutton

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.button.KlarnaButtonLabel
import com.selviren.mobile.sdk.api.button.KlarnaButtonShape
import com.selviren.mobile.sdk.api.button.KlarnaButtonTheme
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload

internal data class ExpressButtonInitializedPayload internal constructor(
    internal val clientId: String?,
    internal val locale: String?,
    internal val buttonTheme: KlarnaButtonTheme?,
    internal val buttonShape: KlarnaButtonShape?,
    internal val buttonLabel: KlarnaButtonLabel?,
    internal val region: KlarnaRegion?,
    internal val environment: KlarnaEnvironment?,
    internal val theme: KlarnaTheme?,
    internal val resourceEndpoint: KlarnaResourceEndpoint?,
    internal val returnURL: String?
) : AnalyticsPayload {
    /**
     * Identifies this payload; the map built by toMap belongs to it.
     */
    override val payloadName: String
        get() = "expressButtonParams"

    /**
     * Non-string settings are reduced to their name, so the map holds only strings. The safe call
     * keeps an unset setting as null rather than turning it into text.
     */
    override fun toMap(): Map<String, String?> {
        // returnURL is written under the key returnUrl, so anything that reads this map by key
        // must use that spelling.
        return mapOf(
            "clientId" to clientId,
            "locale" to locale,
            "buttonTheme" to buttonTheme?.name,
            "buttonShape" to buttonShape?.name,
            "buttonLabel" to buttonLabel?.name,
            "region" to region?.name,
            "environment" to environment?.name,
            "theme" to theme?.name,
            "resourceEndpoint" to resourceEndpoint?.name,
            "returnUrl" to returnURL
        )
    }
}
