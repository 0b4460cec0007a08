package com.fd.mod.search.utils

import android.content.Context
import android.net.Uri
import unnamed.AppEnvironment
import unnamed.BridgeRegistry
import unnamed.SiteUrls

/**
 * Tells a link of this app pasted into the search box from a keyword: the app's own scheme
 * (shopapp://...) or a web page of the shop's hosts (SiteUrls). Anything else is searched.
 */
object SearchPasteUrlHelper {

    const val SOURCE_NONE = 0
    const val SOURCE_APP = 1
    const val SOURCE_WEB = 2

    private val webHosts = setOf(SiteUrls.H5_HOST, SiteUrls.M_HOST, SiteUrls.DEV_H5_HOST, SiteUrls.PRE_M_HOST)

    class PasteResult(val linkUrl: String?, val sourceType: Int) {
        fun isPasteUrl(): Boolean = sourceType != SOURCE_NONE
    }

    fun parse(context: Context, text: String): PasteResult {
        val link = text.trim()
        val uri = Uri.parse(link)
        val scheme = uri.scheme?.lowercase()
        val sourceType = when {
            scheme == BridgeRegistry.getInstance(AppEnvironment::class.java).getScheme() -> SOURCE_APP
            (scheme == "http" || scheme == "https") && uri.host?.lowercase() in webHosts -> SOURCE_WEB
            else -> SOURCE_NONE
        }
        return PasteResult(if (sourceType == SOURCE_NONE) null else link, sourceType)
    }

    /** The outlink click's source for the tracker. */
    fun getSourceLabel(sourceType: Int): String = if (sourceType == SOURCE_APP) "paste_app_link" else "paste_web_link"
}
