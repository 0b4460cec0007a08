/*
 * Specialises AssetReader for the KP wrapper's String content. It passes the parser and asset name
 * up and supplies two error keys, and it also keeps assetName as a public property.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Read/parse KP Wrapper asset/file.
 */
internal class KpWrapperReader(
    parentComponent: SdkComponent?,
    parser: AssetParser<String>,
    val assetName: KlarnaAssetName
) :
    AssetReader<String>(parentComponent, parser, assetName) {

    override val assetErrorMessage: String = "failedToReadKpWrapperAsset"

    override val fileErrorMessage: String = "failedToReadKpWrapperFile"
}
