/*
 * Downloads a remote asset over HTTP and hands it to the AssetManager it extends to hold and
 * persist, reporting each outcome through analytics. When a preconditions manager is set, its
 * stored ETag is sent as If-None-Match, and the new ETag is stored only after the asset has been
 * updated.
 */
package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import java.net.HttpURLConnection
import java.net.URL

/**
 * An asset that is downloaded from [assetUrl]. The persisted copy's [Precondition] (its ETag) goes
 * with the request, so an unchanged asset isn't downloaded again.
 */
internal abstract class RemoteAssetManager<T>(parentComponent: SdkComponent?) : AssetManager<T>(parentComponent) {

    abstract val fetchFailureMessage: String

    abstract val fetchSuccessEvent: Analytics.Event

    abstract val updateSuccessEvent: Analytics.Event

    abstract val assetUrl: String

    abstract var preconditionsManager: AssetManager<Precondition>?

    /** Downloads, holds and persists the asset; blocks, so it runs off the main thread. */
    fun fetch() {
        try {
            val connection = URL(assetUrl).openConnection() as HttpURLConnection
            try {
                // With no preconditions manager or no stored ETag, no header is sent, so the
                // server returns the full body every time.
                preconditionsManager?.getAsset()?.eTag?.let { connection.setRequestProperty("If-None-Match", it) }
                val code = connection.responseCode
                // On not modified, the held copy stays and no event is sent; the finally block
                // still disconnects.
                if (code == HttpURLConnection.HTTP_NOT_MODIFIED) return
                if (code != HttpURLConnection.HTTP_OK) throw IllegalStateException("HTTP $code")
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                val asset = assetParser.parse(text) ?: throw IllegalStateException("Unreadable ${assetName.fileName}")
                sendAnalyticsEvent(createAnalyticsEvent(fetchSuccessEvent))
                // The ETag is saved only when update returns true, so the stored ETag always goes
                // with a body that was taken. A response without an ETag stores
                // Precondition(null).
                if (update(asset)) {
                    preconditionsManager?.update(Precondition(connection.getHeaderField("ETag")))
                    sendAnalyticsEvent(createAnalyticsEvent(updateSuccessEvent))
                }
            } finally {
                connection.disconnect()
            }
        } catch (t: Throwable) {
            // Each failure, whether a bad status, an IO error or an unreadable body, ends as one
            // error event.
            sendAnalyticsEvent(createErrorEvent(fetchFailureMessage, t.message))
        }
    }
}
