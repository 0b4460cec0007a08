/*
 * Keeps the post-purchase wrapper page in post_purchase_wrapper.html, and keeps its ETag through a
 * second, local-only manager backed by post_purchase_wrapper_preconditions.json. fetch sends that
 * ETag. A not-modified reply leaves the page as it is, while a new page that update accepts is
 * followed by the response's ETag being written through the second manager. The page is loaded
 * from disk when the wrapper manager is built, and getWrapperPath turns the file on disk into a
 * file URL. The preconditions manager is an AssetManager with no fetch, so only the wrapper's
 * fetch changes it.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.postpurchase

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.FileReader
import com.selviren.mobile.sdk.core.io.assets.reader.PostPurchaseWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.reader.PostPurchaseWrapperReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.PostPurchaseWrapperPreconditionWriter
import com.selviren.mobile.sdk.core.io.assets.writer.PostPurchaseWrapperWriter

/** Holds the post-purchase wrapper page, persisted between runs, that the post-purchase web view loads. */
internal class PostPurchaseWrapperManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<String>(parentComponent) {

    override val loadFailureMessage = "failedToLoadPersistedPostPurchaseWrapper"

    override val fetchFailureMessage = "failedToFetchPostPurchaseWrapper"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_POST_PURCHASE_WRAPPER_SUCCESS

    override val fetchSuccessEvent = Analytics.Event.FETCH_POST_PURCHASE_WRAPPER_SUCCESS

    override val updateSuccessEvent = Analytics.Event.UPDATE_POST_PURCHASE_WRAPPER_SUCCESS

    override var assetName = KlarnaAssetName.PostPurchaseWrapper

    override var assetParser: AssetParser<String> = StringParser(this)

    /**
     * Uses dedicated writer and reader classes instead of anonymous ones, so their error names
     * come from those classes.
     */
    override var assetWriter: AssetWriter<String> = PostPurchaseWrapperWriter(this, assetParser, assetName)

    override var assetReader: AssetReader<String> = PostPurchaseWrapperReader(this, assetParser, assetName)

    /**
     * The config, init script and message bridge managers leave this null, so this page is the
     * only one here fetched conditionally.
     */
    override var preconditionsManager: AssetManager<Precondition>? = PostPurchaseWrapperPreconditionsManager(this)

    override val assetUrl = "https://assets.example/mobile-sdk/post-purchase-wrapper/v1/index.html"

    /**
     * Runs after every property above is set, including the preconditions manager.
     */
    init {
        getPersisted()
    }

    companion object {
        fun create(parentComponent: SdkComponent?) = PostPurchaseWrapperManager(parentComponent)

        /** The file URL of the persisted wrapper page; null until it has been downloaded. */
        fun getWrapperPath(): String? =
            FileReader.findFile(KlarnaAssetName.PostPurchaseWrapper.fileName)?.let { "file://${it.absolutePath}" }
    }
}

/** The precondition (ETag) of the persisted post-purchase wrapper. */
internal class PostPurchaseWrapperPreconditionsManager(parentComponent: SdkComponent?) :
    AssetManager<Precondition>(parentComponent) {

    /**
     * This manager is never fetched. Its value changes only through update calls made from the
     * wrapper manager's fetch.
     */
    override val loadFailureMessage = "failedToLoadPersistedPostPurchaseWrapperPrecondition"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_POST_PURCHASE_WRAPPER_PRECONDITION_SUCCESS

    /**
     * A separate file, so the ETag is persisted apart from the page and read back on its own.
     */
    override var assetName = KlarnaAssetName.PostPurchaseWrapperPreconditions

    /**
     * The ETag is stored as a JSON-serialized Precondition, not as raw text.
     */
    override var assetParser: AssetParser<Precondition> = PreconditionParser(this)

    override var assetWriter: AssetWriter<Precondition> = PostPurchaseWrapperPreconditionWriter(this, assetParser, assetName)

    override var assetReader: AssetReader<Precondition> = PostPurchaseWrapperPreconditionReader(this, assetParser, assetName)
}
