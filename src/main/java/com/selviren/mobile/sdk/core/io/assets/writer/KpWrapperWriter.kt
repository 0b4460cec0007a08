/*
 * Writes the KP wrapper's String content through AssetWriter, forwarding the parser and asset name
 * and overriding only the single update error key.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Write/parse KP Wrapper asset/file.
 */
internal class KpWrapperWriter(
    parentComponent: SdkComponent?,
    parser: AssetParser<String>,
    assetName: KlarnaAssetName
) :
    AssetWriter<String>(parentComponent, parser, assetName) {

    override val errorMessage: String = "failedToUpdateKpWrapper"
}
