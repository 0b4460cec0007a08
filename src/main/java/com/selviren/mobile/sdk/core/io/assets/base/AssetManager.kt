package com.selviren.mobile.sdk.core.io.assets.base

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEvent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Holds one asset: read once from its persisted copy, replaced and persisted by [update]. */
internal abstract class AssetManager<T>(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    abstract val loadFailureMessage: String

    abstract val loadedEvent: Analytics.Event

    abstract var assetName: KlarnaAssetName

    abstract var assetParser: AssetParser<T>

    abstract var assetWriter: AssetWriter<T>

    abstract var assetReader: AssetReader<T>

    private var asset: T? = null

    /** The asset held, else the persisted one. */
    fun getAsset(): T? = asset ?: getPersisted()

    /** Reads the persisted asset and holds it; null (reported) when there is none. */
    fun getPersisted(): T? {
        val persisted = assetReader.read()
        if (persisted != null) {
            asset = persisted
            sendAnalyticsEvent(createAnalyticsEvent(loadedEvent))
        } else {
            sendAnalyticsEvent(createErrorEvent(loadFailureMessage, "No persisted ${assetName.fileName}"))
        }
        return persisted
    }

    /** Holds [asset] and persists it; false when it couldn't be written. */
    fun update(asset: T): Boolean {
        this.asset = asset
        return assetWriter.write(asset)
    }
}
