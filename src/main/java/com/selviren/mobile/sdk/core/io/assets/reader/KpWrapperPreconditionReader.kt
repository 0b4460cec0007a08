/*
 * Specialises AssetReader for Precondition values. The parser and asset name go to the base class,
 * and this subclass only supplies its two error keys.
 */
package com.selviren.mobile.sdk.core.io.assets.reader

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Read/parse Wrapper Preconditions asset/file.
 */
internal class KpWrapperPreconditionReader(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    val assetName: KlarnaAssetName
) :
    AssetReader<Precondition>(parentComponent, assetParser, assetName) {

    /**
     * Key strings are fixed per subclass and differ from every other reader shown here.
     */
    override val assetErrorMessage: String = "failedToReadKpWrapperPreconditionsAsset"

    override val fileErrorMessage: String = "failedToReadKpWrapperPreconditionsFile"
}
