package com.selviren.mobile.sdk.core.io.assets.parser

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.ParserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** Turns an asset's stored text into its value and back. */
internal abstract class AssetParser<T>(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    abstract fun parse(text: String): T?

    abstract fun serialize(asset: T): String?
}

/** A text asset (a script or a page) is stored as it is. */
internal class StringParser(parentComponent: SdkComponent?) : AssetParser<String>(parentComponent) {
    override fun parse(text: String): String = text

    override fun serialize(asset: String): String = asset
}

/** A JSON asset of [type]. */
internal open class JsonParser<T>(parentComponent: SdkComponent?, private val type: Class<T>) :
    AssetParser<T>(parentComponent) {
    override fun parse(text: String): T? = ParserUtil.getInstance().fromJson(text, type)

    override fun serialize(asset: T): String? = ParserUtil.serialize(asset)
}
