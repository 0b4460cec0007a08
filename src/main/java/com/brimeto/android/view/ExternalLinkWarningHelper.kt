package com.brimeto.android.view

import android.net.Uri
import com.fd.lib.common.CommonResources
import unnamed.AnalyticsService2
import unnamed.BridgeRegistry
import unnamed.HostConfig
import java.util.Collections
import java.util.HashSet
import java.util.Locale

/**
 * Shows a warning pill once per host for links that neither hand off to an
 * external app (app store) nor are Yep related.
 */
object ExternalLinkWarningHelper {

    // Per-session dedup. Long-lived but not persisted — repeated transfers to the same
    // host within one app run only prompt once.
    private val warnedHosts = Collections.synchronizedSet(HashSet<String>())

    private val storeHostSuffixes = listOf(
        "play.google.com",
        "market.android.com",
        "itunes.apple.com",
        "apps.apple.com"
    )

    /** Normalize a URL to a host for messaging + dedup. Returns null when both URLs are blank. */
    private fun hostFor(originalUrl: String?, url: String?): String? {
        // originalUrl takes priority over url when naming the host.
        val raw = originalUrl?.takeIf { it.isNotBlank() } ?: url?.takeIf { it.isNotBlank() }
            ?: return null
        return try {
            val parsed = if (raw.contains("://")) Uri.parse(raw) else Uri.parse("https://$raw")
            parsed.host ?: raw
        } catch (e: Exception) {
            raw
        }
    }

    /** Yep scheme or host, or vendor_type=1688 — all considered "Yep related". */
    private fun isYepRelated(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = try {
            Uri.parse(if (url.contains("://")) url else "https://$url")
        } catch (e: Exception) {
            return false
        }
        if (uri.scheme?.lowercase(Locale.ROOT) == "yepexpress") return true
        val host = uri.host
        if (!host.isNullOrBlank()) {
            if (HostConfig.matchesHostSuffix(host, HostConfig.getHostLists().yep)) return true
            if (host.lowercase(Locale.ROOT).contains("yepexpress.com")) return true
        }
        // A vendor_type of "1688" counts as Yep related whatever the host.
        if (uri.getQueryParameter("vendor_type") == "1688") return true
        return false
    }

    private fun willHandOffToExternalApp(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }
        when (uri.scheme?.lowercase(Locale.ROOT)) {
            "market",
            "itms",
            "itms-apps" -> return true
        }
        val host = uri.host ?: return false
        if (HostConfig.matchesHostSuffix(host, HostConfig.getHostLists().absorbWindowOpen)) return true
        // Matches by host suffix against the configured absorb hosts, then the app store hosts.
        return HostConfig.matchesHostSuffix(host, storeHostSuffixes)
    }

    /** Note-transfer hook. Only fires for type == "0". */
    fun showAfterNoteTransfer(
        type: String?,
        destinationUrl: String?,
        originalUrl: String?
    ) {
        if (type != "0") return
        if (destinationUrl.isNullOrBlank()) return
        showIfNeeded(destinationUrl, originalUrl)
    }

    fun showIfNeeded(url: String?, originalUrl: String?) {
        // Only the destination is checked for external hand-off. Either URL being Yep related
        // suppresses the warning.
        val skipWarning = willHandOffToExternalApp(url) ||
            isYepRelated(url) ||
            isYepRelated(originalUrl)
        if (skipWarning) return

        val host = hostFor(originalUrl, url) ?: return
        // Each host is warned at most once per process.
        if (warnedHosts.contains(host)) return

        val ctx = try {
            BridgeRegistry.getInstance(AnalyticsService2::class.java).getContext()
        } catch (e: Exception) {
            // Without an app context nothing is shown or recorded, so the host stays eligible next
            // time.
            return
        }
        val text = ctx.getString(CommonResources.string.external_link_warning_message, host)
            .replace("\n\n", "\n")
            .trim()
        PillBanner.show(text, host)
        // The host is recorded only after the banner has been requested.
        warnedHosts.add(host)
    }
}
