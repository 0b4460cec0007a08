/*
 * Intercepts requests to a bridge URL prefix from the payment gateway page and answers them
 * in-process with JSON, either a card scan result or whether card scanning is enabled. Both
 * shouldInterceptRequest overloads go through handleBridgeRequest, which dispatches only when the
 * Referer header, and any origin query parameter, name https hosts inside trustedDomains.
 * Subclasses implement the two abstract handlers and build their answers with
 * createCardScanEnabledResponse and createCardScanResponse. Anything that is not a valid bridge
 * call makes the helper return null, so the base client's interception decides the response.
 */
package com.selviren.mobile.sdk.core.webview.clients.pgw

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.PgwCardScanEnabledResponse
import com.selviren.mobile.sdk.core.communication.PgwCardScanResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.webview.clients.BaseWebViewClient
import java.io.ByteArrayInputStream

internal abstract class PgwWebViewClient(parentComponent: SdkComponent?) :
    BaseWebViewClient(parentComponent) {

    /**
     * A host passes if it equals an entry or ends with "." plus an entry, so "pay.selviren.com"
     * passes while "notklarna.com" does not.
     */
    val trustedDomains = arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        webView: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url?.toString()
        return handleBridgeRequest(url, request)
            ?: super.shouldInterceptRequest(webView, request)
    }

    override fun shouldInterceptRequest(
        webView: WebView?,
        url: String?
    ): WebResourceResponse? {
        // With request null, the origin check in handleBridgeRequest cannot pass, so on this path
        // bridge URLs are never answered here.
        return handleBridgeRequest(url = url, request = null)
            ?: super.shouldInterceptRequest(webView, url)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleBridgeRequest(
        url: String?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            val uri = Uri.parse(url)

            if (url?.startsWith("pgw-in-app-sdk-bridge") == true &&
                request?.isValidOrigin(uri) == true
            ) {
                // Dispatch looks for the segment anywhere in the path. For example, a valid bridge
                // URL with path /scanCardNoAndExpiration and query id=7 calls
                // onScanCardRequest("7"), while a bridge URL matching neither segment returns
                // null.
                val isProcessCardNumberRequest =
                    uri?.pathSegments?.contains("scanCardNoAndExpiration") == true
                return if (isProcessCardNumberRequest) {
                    onScanCardRequest(id = uri?.getQueryParameter("id"))
                } else if (uri?.pathSegments?.contains("cardScanningEnabled") == true) {
                    onCardScanningEnabledRequest(id = uri?.getQueryParameter("id"))
                } else {
                    null
                }
            }

            return null
        } catch (ex: Throwable) {
            // Any failure, including one thrown by a subclass handler, is logged and reported and
            // answered with null, so the request falls back to default handling.
            val message = "Failed to parse url for pgw, exception: ${ex.message}"
            logError(msg = message)
            sendAnalyticsEvent(
                createErrorEvent(category = "failedToProcessCardScanning", message = message)
            )
            return null
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun WebResourceRequest.isValidOrigin(uri: Uri): Boolean {
        try {
            val origins = mutableListOf<String>()

            // runCatching turns any exception from parsing into null, which is treated like a
            // missing Referer and rejects the request.
            val refererOriginUrl = kotlin.runCatching { Uri.parse(requestHeaders["Referer"]) }
                .getOrNull()
            if (refererOriginUrl != null) {
                val refererOriginHost = refererOriginUrl.host
                val couldRefererHostBeAdded = refererOriginHost != null &&
                    refererOriginUrl.isHttps()

                if (couldRefererHostBeAdded) {
                    origins.add(refererOriginHost!!)
                } else {
                    // The host was missing or not https so not allowed to continue
                    return false
                }
            } else {
                // We require the Referer header to be set in the request so not allowed to continue
                return false
            }

            // When no origin value parses, this check is skipped. A parsed value must also be
            // https with a host, so an http origin rejects the request even if the Referer is
            // trusted.
            val queryParamOriginUrl =
                kotlin.runCatching { Uri.parse(uri.getQueryParameter("origin")) }
                    .getOrNull()

            if (queryParamOriginUrl != null) {
                val queryParamOriginHost = queryParamOriginUrl.host
                val couldQueryParamHostBeAdded = queryParamOriginHost != null &&
                    queryParamOriginUrl.isHttps()

                if (couldQueryParamHostBeAdded) {
                    origins.add(queryParamOriginHost!!)
                } else {
                    // The host was missing or not https so not allowed to continue
                    return false
                }
            }

            if (origins.size != 0) {
                // Every origin must be a trusted domain or one of its subdomains
                val containsUnallowedHost =
                    origins.any { origin -> trustedDomains.none { origin == it || origin.endsWith(".$it") } }
                return !containsUnallowedHost
            } else {
                // No origins extracted from Referer or the origin query parameter so not allowed to continue
                return false
            }
        } catch (ex: Throwable) {
            val message = "Failed to parse the origin url in pgw request, exception: ${ex.message}"
            logError(msg = message)
            sendAnalyticsEvent(
                createErrorEvent(category = "failedToParseOriginCardScanning", message = message)
            )
            return false
        }
    }

    private fun Uri?.isHttps(): Boolean {
        // The scheme is compared exactly, so a null Uri or a null scheme counts as not https.
        return this?.scheme == "https"
    }

    /**
     * Handlers return the JSON response for the bridge call, or null to let the request fall
     * through. The id is the call's id query parameter and may be null.
     */
    abstract fun onScanCardRequest(
        id: String?
    ): WebResourceResponse?

    abstract fun onCardScanningEnabledRequest(
        id: String?
    ): WebResourceResponse?

    fun createCardScanEnabledResponse(id: String?, isSupported: Boolean): WebResourceResponse? {
        try {
            val result = PgwCardScanEnabledResponse(id = id, cardScanningEnabled = isSupported)
            val resultJson = ParserUtil.serialize(result)
            // Kotlin's toByteArray encodes UTF-8, which matches the charset declared in the
            // response.
            val stream = ByteArrayInputStream(resultJson.toByteArray())
            return WebResourceResponse("application/json", "utf-8", stream)
        } catch (ex: Throwable) {
            val message = "Failed to create card scan enabled response, exception: ${ex.message}"
            logError(msg = message)
            sendAnalyticsEvent(
                createErrorEvent(
                    category = "failedToCheckIfCardScanningIsSupported",
                    message = message
                )
            )
            // A failure here is logged and reported, and null lets the request fall through to
            // default handling.
            return null
        }
    }

    fun createCardScanResponse(id: String?, response: PgwCardScanResponse?): WebResourceResponse? {
        // The request id overwrites the response's own id before serializing. With a null
        // response, an object with only the id set is serialized instead, so the page still gets a
        // reply.
        response?.id = id

        try {
            val result = ParserUtil.serialize(
                response
                    ?: PgwCardScanResponse(
                        id = id,
                        cardNumber = null,
                        expiryMonth = null,
                        expiryYear = null,
                        cardCvv = null
                    )
            )

            // Clear the card data once it has been serialized
            response?.id = null
            response?.cardNumber = null
            response?.expiryMonth = null
            response?.expiryYear = null
            response?.cardCvv = null

            val stream = ByteArrayInputStream(result.toByteArray())
            return WebResourceResponse("application/json", "utf-8", stream)
        } catch (ex: Throwable) {
            val message = "Failed to create card scanning response, exception: ${ex.message}"
            logError(msg = message)
            sendAnalyticsEvent(
                createErrorEvent(
                    category = "failedToProcessCardScanning",
                    message = message
                )
            )
            return null
        }
    }
}
