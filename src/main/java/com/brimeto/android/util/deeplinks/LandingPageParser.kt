/*
 * Turns a landing URL into LandingPageParams that hold an attribution f value and, when one is
 * found, a detail id (topIds) or a discover detail id (feedTopIds). parseLandingUrl is the guarded
 * entry point and sends the URI by scheme to parseZenvoliaUri or parseHttpUri. The zenvolia web
 * form unwraps its url parameter and passes the result to parseHttpUri. Every path returns params
 * instead of throwing, and any failure keeps at most the f value.
 */
package com.brimeto.android.util.deeplinks

import android.net.Uri
import unnamed.DynamicUrlHandler
import unnamed.HostWhiteListUtils
import unnamed.ItemListProvider
import unnamed.Logger4 as Logger

/**
 * Parser for landing-page URLs that carry an `f` attribution parameter, also extracting
 * item and discover detail ids from app deep links and whitelisted web links.
 */
object LandingPageParser {

    const val TAG = "LandingPageParser"

    /** Derive [UdlLandingHolder.LandingPageParams] from [landingUrl]; never throws. */
    fun parseLandingUrl(landingUrl: String?): UdlLandingHolder.LandingPageParams {
        // Null or empty input returns default params without parsing anything.
        if (landingUrl.isNullOrEmpty()) return UdlLandingHolder.LandingPageParams()
        val uri = try {
            Uri.parse(landingUrl)
        } catch (e: Throwable) {
            return UdlLandingHolder.LandingPageParams()
        }
        return try {
            parseByScheme(uri)
        } catch (e: Throwable) {
            // Any failure after the URI is parsed, including one from the whitelist or router
            // calls, is logged and reduced to params that carry only f.
            Logger.e(TAG, "parse landing page failed: $landingUrl", e)
            UdlLandingHolder.LandingPageParams(f = readFParam(uri))
        }
    }

    fun parseByScheme(uri: Uri): UdlLandingHolder.LandingPageParams {
        val scheme = uri.scheme.orEmpty()
        return when {
            // Scheme checks ignore case, so ZENVOLIA and Https both match. Any other scheme, or no
            // scheme, keeps only a non-empty f.
            scheme.equals("zenvolia", ignoreCase = true) -> parseZenvoliaUri(uri)
            scheme.equals("http", ignoreCase = true) || scheme.equals(
                "https",
                ignoreCase = true
            ) -> parseHttpUri(uri, uri.getQueryParameter("f"))
            else -> UdlLandingHolder.LandingPageParams(f = nonBlankOrNull(uri.getQueryParameter("f")))
        }
    }

    fun parseZenvoliaUri(uri: Uri): UdlLandingHolder.LandingPageParams {
        val host = uri.host.orEmpty()
        val outerF = nonBlankOrNull(uri.getQueryParameter("f"))
        return when {
            host.equals("web", ignoreCase = true) -> {
                val webUrl = uri.getQueryParameter("url")
                if (webUrl.isNullOrEmpty()) {
                    UdlLandingHolder.LandingPageParams(f = outerF)
                } else {
                    val innerUri = try {
                        Uri.parse(webUrl)
                    } catch (e: Exception) {
                        return UdlLandingHolder.LandingPageParams(f = outerF)
                    }
                    // The outer f on the zenvolia link wins. The f inside the wrapped web URL is
                    // used only when the outer one is absent or empty.
                    val fParamFromInnerWeb = outerF ?: nonBlankOrNull(innerUri.getQueryParameter("f"))
                    parseHttpUri(innerUri, fParamFromInnerWeb)
                }
            }
            host.equals("detail", ignoreCase = true) -> UdlLandingHolder.LandingPageParams(
                f = outerF,
                topIds = getLastPathSegmentId(uri) ?: nonBlankOrNull(uri.getQueryParameter("id"))
            )
            // Unlike detail, this has no query fallback, so without a usable last segment
            // feedTopIds stays null.
            host.equals("discover_detail", ignoreCase = true) -> UdlLandingHolder.LandingPageParams(
                f = outerF,
                feedTopIds = getLastPathSegmentId(uri)
            )
            else -> UdlLandingHolder.LandingPageParams(f = outerF)
        }
    }

    fun parseHttpUri(uri: Uri, outerF: String?): UdlLandingHolder.LandingPageParams {
        val fParam = nonBlankOrNull(outerF) ?: nonBlankOrNull(uri.getQueryParameter("f"))
        // A host rejected by the whitelist check never reaches the router, so only f is kept.
        if (!HostWhiteListUtils.isHostAllowed(ItemListProvider.getItems(), uri.host)) {
            return UdlLandingHolder.LandingPageParams(f = fParam)
        }

        // The router's resolved target decides which id is taken, and a null result keeps only f.
        val wildcardPath = DynamicUrlHandler.getRouter().resolveTarget(uri)
            ?: return UdlLandingHolder.LandingPageParams(f = fParam)
        // Whitespace is trimmed first, then leading and trailing slashes, so /detail/42/ becomes
        // detail/42 and matches the prefix checks below.
        val path = wildcardPath.trim().trim('/').toString()

        return when {
            path.startsWith("detail/") -> UdlLandingHolder.LandingPageParams(
                f = fParam,
                topIds = extractSegment(path, "detail/")
            )
            path.startsWith("discover_detail/") -> UdlLandingHolder.LandingPageParams(
                f = fParam,
                feedTopIds = extractSegment(path, "discover_detail/")
            )
            else -> UdlLandingHolder.LandingPageParams(f = fParam)
        }
    }

    fun getLastPathSegmentId(uri: Uri): String? {
        val segment = uri.lastPathSegment
        if (segment.isNullOrEmpty()) return null
        if (segment.equals(uri.host.orEmpty(), ignoreCase = true)) return null
        return segment
    }

    fun extractSegment(path: String, prefix: String): String? {
        // Takes the text after the first prefix, up to the next slash or question mark:
        // detail/42/x?y=1 gives 42.
        val value = path.substringAfter(prefix)
            .substringBefore('/')
            .substringBefore('?')
        // Empty values and values that contain a dollar sign give null.
        if (value.isEmpty() || value.contains("\$")) return null
        return value
    }

    /**
     * Only null and empty strings map to null, and whitespace-only strings pass through unchanged.
     */
    fun nonBlankOrNull(value: String?): String? = value?.takeIf { it.isNotEmpty() }

    /**
     * Used on the fallback path, so it catches its own errors and returns null.
     */
    fun readFParam(uri: Uri): String? {
        return try {
            uri.getQueryParameter("f")?.takeIf { it.isNotEmpty() }
        } catch (e: Throwable) {
            null
        }
    }
}
