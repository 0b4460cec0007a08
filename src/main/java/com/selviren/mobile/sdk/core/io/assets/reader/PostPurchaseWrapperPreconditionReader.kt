/*
 * Mirrors the KP precondition reader for the post-purchase wrapper. AssetReader is typed to
 * Precondition and receives the parser and asset name, so this subclass adds only the asset and
 * file error keys.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Read/parse Post Purchase Wrapper Preconditions asset/file.
 */
internal class PostPurchaseWrapperPreconditionReader(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    val assetName: KlarnaAssetName
) :
    AssetReader<Precondition>(parentComponent, assetParser, assetName) {

    override val assetErrorMessage: String = "failedToReadPostPurchaseWrapperPreconditionsAsset"

    override val fileErrorMessage: String = "failedToReadPostPurchaseWrapperPreconditionsFile"
}
