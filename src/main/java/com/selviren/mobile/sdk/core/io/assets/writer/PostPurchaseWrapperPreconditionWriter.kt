/*
 * Counterpart of the KP precondition writer for the post-purchase wrapper. It types AssetWriter to
 * Precondition, forwards the parser and asset name, and defines one update error key of its own.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Write/parse Post Purchase Wrapper Preconditions asset/file.
 */
internal class PostPurchaseWrapperPreconditionWriter(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) :
    AssetWriter<Precondition>(parentComponent, assetParser, assetName) {

    override val errorMessage: String = "failedToUpdatePostPurchaseWrapperPreconditions"
}
