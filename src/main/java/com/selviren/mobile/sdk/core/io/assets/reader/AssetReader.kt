package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Reads an asset: the copy persisted in the app's files first, else the one bundled in the app's
 * assets. A failure of either is reported under [fileErrorMessage] or [assetErrorMessage].
 */
internal abstract class AssetReader<T>(
    parentComponent: SdkComponent?,
    private val parser: AssetParser<T>,
    private val assetName: KlarnaAssetName
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    abstract val assetErrorMessage: String

    abstract val fileErrorMessage: String

    fun read(): T? {
        FileReader.findFile(assetName.fileName)?.let { file ->
            try {
                return parser.parse(FileReader.readText(file))
            } catch (t: Throwable) {
                sendAnalyticsEvent(createErrorEvent(fileErrorMessage, t.message))
            }
        }
        return try {
            context?.assets?.open(assetName.fileName)?.bufferedReader()?.use { parser.parse(it.readText()) }
        } catch (t: Throwable) {
            sendAnalyticsEvent(createErrorEvent(assetErrorMessage, t.message))
            null
        }
    }
}
