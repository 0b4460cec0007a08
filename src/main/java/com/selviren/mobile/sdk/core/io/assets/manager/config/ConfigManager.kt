/*
 * Holds the SDK's configuration as a ConfigFile parsed from JSON, kept in config.json and replaced
 * when fetch downloads a new copy from its fixed URL. Unlike the script managers, it has no init
 * block, so constructing it doesn't call getPersisted. Callers read the configuration through
 * load. Instances are made only through create.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.config

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.JsonParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

/** Holds the SDK's remote configuration (asset URLs, feature toggles), persisted between runs. */
internal class ConfigManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<ConfigFile>(parentComponent) {

    override val loadFailureMessage = "failedToLoadPersistedConfig"

    override val fetchFailureMessage = "failedToFetchConfig"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_CONFIG_SUCCESS

    override val fetchSuccessEvent = Analytics.Event.FETCH_CONFIG_SUCCESS

    override val updateSuccessEvent = Analytics.Event.UPDATE_CONFIG_SUCCESS

    override var assetName = KlarnaAssetName.Config

    /**
     * If a downloaded body can't be parsed into a ConfigFile, whether the parser returns null or
     * throws, fetch reports failedToFetchConfig and doesn't update.
     */
    override var assetParser: AssetParser<ConfigFile> = JsonParser(this, ConfigFile::class.java)

    /**
     * The writer and reader rely on assetParser and assetName being set above them, because
     * initializers run in declaration order.
     */
    override var assetWriter: AssetWriter<ConfigFile> = object : AssetWriter<ConfigFile>(this, assetParser, assetName) {
        override val errorMessage = "failedToUpdateConfig"
    }

    override var assetReader: AssetReader<ConfigFile> = object : AssetReader<ConfigFile>(this, assetParser, assetName) {
        override val assetErrorMessage = "failedToReadConfigAsset"
        override val fileErrorMessage = "failedToReadConfigFile"
    }

    /**
     * Because this is null, fetch never sends If-None-Match and stores no ETag, so it downloads
     * the whole file each time.
     */
    override var preconditionsManager: AssetManager<Precondition>? = null

    override val assetUrl = "https://assets.example/mobile-sdk/config/v1/config.json"

    /** The configuration held, else the persisted one. */
    fun load(): ConfigFile? = getAsset()

    companion object {
        // The constructor is private, so this is the only way to get an instance.
        fun create(parentComponent: SdkComponent?) = ConfigManager(parentComponent)
    }
}
