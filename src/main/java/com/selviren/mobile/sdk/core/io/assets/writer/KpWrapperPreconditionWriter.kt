/*
 * Specialises AssetWriter for the KP wrapper's Precondition values. Unlike the reader, assetName
 * is a plain constructor parameter handed to the base class, and only one error key is defined.
 */
package com.selviren.mobile.sdk.core.io.assets.writer

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser

/**
 * Write/parse Wrapper Preconditions asset/file.
 */
internal class KpWrapperPreconditionWriter(
    parentComponent: SdkComponent?,
    assetParser: AssetParser<Precondition>,
    assetName: KlarnaAssetName
) :
    AssetWriter<Precondition>(parentComponent, assetParser, assetName) {

    override val errorMessage: String = "failedToUpdateKpWrapperPreconditions"
}
