/*
 * Persists an asset by serializing it with the given parser and writing the text to the file named
 * by assetName. Any failure becomes an analytics error event and a false result.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createErrorEvent
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Persists an asset in the app's files; a failure is reported under [errorMessage]. */
internal abstract class AssetWriter<T>(
    parentComponent: SdkComponent?,
    private val parser: AssetParser<T>,
    private val assetName: KlarnaAssetName
) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    abstract val errorMessage: String

    fun write(asset: T): Boolean = try {
        // A null from serialize is turned into an exception so the catch below reports it. The
        // message uses the enum's name, not its file name.
        val text = parser.serialize(asset) ?: throw IllegalArgumentException("Failed to serialize ${assetName.name}")
        // The result of writeText becomes the result of write.
        FileWriter.writeText(FileWriter.resolveFile(assetName.fileName), text)
    } catch (t: Throwable) {
        sendAnalyticsEvent(createErrorEvent(errorMessage, t.message))
        // Callers get false for serialization and file errors alike.
        false
    }
}
