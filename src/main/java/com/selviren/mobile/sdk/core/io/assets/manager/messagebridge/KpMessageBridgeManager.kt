/*
 * Keeps the script that bridges messages between page and SDK as text in message_bridge.js. The
 * persisted copy is loaded during construction, and the copy is overwritten when fetch brings a
 * newer one. The body goes through StringParser unchanged.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.messagebridge

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter

/** Holds the script that lets a web view's page and the SDK exchange messages, persisted between runs. */
internal class KpMessageBridgeManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<String>(parentComponent) {

    override val loadFailureMessage = "failedToLoadPersistedMessageBridge"

    override val fetchFailureMessage = "failedToFetchMessageBridge"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_MESSAGE_BRIDGE_SUCCESS

    override val fetchSuccessEvent = Analytics.Event.FETCH_MESSAGE_BRIDGE_SUCCESS

    override val updateSuccessEvent = Analytics.Event.UPDATE_MESSAGE_BRIDGE_SUCCESS

    override var assetName = KlarnaAssetName.MessageBridge

    /**
     * An identity parser: the file holds exactly the downloaded text.
     */
    override var assetParser: AssetParser<String> = StringParser(this)

    /**
     * These anonymous classes reuse assetParser and assetName from the lines above, which
     * initializer order requires to be set first.
     */
    override var assetWriter: AssetWriter<String> = object : AssetWriter<String>(this, assetParser, assetName) {
        override val errorMessage = "failedToUpdateMessageBridge"
    }

    override var assetReader: AssetReader<String> = object : AssetReader<String>(this, assetParser, assetName) {
        override val assetErrorMessage = "failedToReadMessageBridgeAsset"
        override val fileErrorMessage = "failedToReadMessageBridgeFile"
    }

    /**
     * Left null, so the bridge is downloaded in full on every fetch and no ETag file is written.
     */
    override var preconditionsManager: AssetManager<Precondition>? = null

    override val assetUrl = "https://assets.example/mobile-sdk/message-bridge/v1/bridge.js"

    /**
     * Runs last among the initializers, so the reader it depends on already exists.
     */
    init {
        getPersisted()
    }

    companion object {
        /**
         * The private constructor makes this the only entry point.
         */
        fun create(parentComponent: SdkComponent?) = KpMessageBridgeManager(parentComponent)
    }
}
