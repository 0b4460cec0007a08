/*
 * Keeps the initialization script as plain text in init_script.js, replaced whenever fetch
 * downloads a new copy from its fixed URL. StringParser returns and stores the body unchanged.
 * getPersisted is called while the instance is being built, before any fetch.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.initscript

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

/** Holds the script that the SDK's web views run first on each page, persisted between runs. */
internal class InitScriptManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<String>(parentComponent) {

    override val loadFailureMessage = "failedToLoadPersistedInitScript"

    override val fetchFailureMessage = "failedToFetchInitScript"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_INIT_SCRIPT_SUCCESS

    override val fetchSuccessEvent = Analytics.Event.FETCH_INIT_SCRIPT_SUCCESS

    override val updateSuccessEvent = Analytics.Event.UPDATE_INIT_SCRIPT_SUCCESS

    override var assetName = KlarnaAssetName.InitScript

    /**
     * Any downloaded text parses, so fetch never reports this asset as unreadable.
     */
    override var assetParser: AssetParser<String> = StringParser(this)

    /**
     * Reader and writer are anonymous subclasses that differ only in the error names they report.
     */
    override var assetWriter: AssetWriter<String> = object : AssetWriter<String>(this, assetParser, assetName) {
        override val errorMessage = "failedToUpdateInitScript"
    }

    override var assetReader: AssetReader<String> = object : AssetReader<String>(this, assetParser, assetName) {
        override val assetErrorMessage = "failedToReadInitScriptAsset"
        override val fileErrorMessage = "failedToReadInitScriptFile"
    }

    /**
     * No ETag is sent or kept, so every fetch downloads the script again.
     */
    override var preconditionsManager: AssetManager<Precondition>? = null

    override val assetUrl = "https://assets.example/mobile-sdk/init-script/v1/init.js"

    /**
     * This block comes after all the property initializers, so getPersisted sees the parser,
     * reader and writer already set. Moving it above them would run it while they are still unset.
     */
    init {
        getPersisted()
    }

    companion object {
        fun create(parentComponent: SdkComponent?) = InitScriptManager(parentComponent)
    }
}
