package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.UrlEndpoint

/** The configuration: where each asset is served from, and the feature switches. */
internal data class Configuration(val assets: List<AssetUrls>?, val featureToggles: FeatureToggles?)

/** The URLs of one asset, by resource endpoint alternative, environment and region. */
internal data class AssetUrls(val name: String?, val urls: List<AssetUrl>?)

internal data class AssetUrl(val alternative: Int?, val environment: String?, val region: String?, val endpoint: UrlEndpoint?)

/**
 * URLs that web views mustn't open (patterns with `*`), whether on-site messaging is on, and the
 * products (by integration name) that are switched off.
 */
internal data class FeatureToggles(
    val blacklistUrls: ArrayList<String>?,
    val osm: FeatureToggle?,
    val disabledIntegrations: List<String>?
)

internal data class FeatureToggle(val enabled: Boolean?)

/** The URLs of the asset called [name]. */
internal fun List<AssetUrls>.findUrls(name: String): AssetUrls? = firstOrNull { it.name == name }

/** The URL for this alternative, environment and region; a null value matches any entry. */
internal fun List<AssetUrl>.findUrl(alternative: Int?, environment: String?, region: String?): AssetUrl? =
    firstOrNull {
        (alternative == null || it.alternative == alternative) &&
            (environment == null || it.environment == environment) &&
            (region == null || it.region == region)
    }
