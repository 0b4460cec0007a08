package com.selviren.mobile.sdk.core.webview

/**
 * Holds the staging and production endpoints.
 *
 * @param staging the staging endpoint
 * @param production the production endpoint
 */
internal class Endpoint(
    var staging: String? = null,
    var production: String? = null
)
