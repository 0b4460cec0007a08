/*
 * Turns a configured endpoint into a URL string.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints

/** A configured URL in parts. */
internal data class UrlEndpoint(val protocol: String?, val host: String, val path: String?)

internal fun UrlEndpoint.toUrlString(): String = "${protocol ?: "https"}://$host${path.orEmpty()}"
