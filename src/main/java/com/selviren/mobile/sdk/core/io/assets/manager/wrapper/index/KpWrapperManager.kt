/*
 * Persists and reads back the KP wrapper asset as a String, and works out the remote URL it is
 * fetched from. Parsing, writing and reading are handed to a StringParser, a KpWrapperWriter and a
 * KpWrapperReader, which all share the same asset name. A separate preconditions manager is built
 * alongside them. Construction immediately loads the persisted copy, so every property initializer
 * above the init block has to run first. A companion object remembers the first manager created
 * and gives the on-disk path of the wrapper file without needing an instance.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.base.RemoteAssetManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions.KpWrapperPreconditionsManager
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.StringParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperWriter
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigConstants
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrl
import com.selviren.mobile.sdk.core.io.configuration.model.config.findUrls
import com.selviren.mobile.sdk.core.io.configuration.model.config.endpoints.toUrlString
import com.selviren.mobile.sdk.core.log.logError

import java.io.File

/**
 * This asset manager is responsible for storing KP wrapper and retrieving when needed
 */
internal class KpWrapperManager private constructor(parentComponent: SdkComponent?) :
    RemoteAssetManager<String>(parentComponent) {

    override val loadFailureMessage = "failedToLoadPersistedKpWrapper"

    override val fetchFailureMessage = "failedToFetchKpWrapper"

    override val loadedEvent = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_SUCCESS

    override val fetchSuccessEvent = Analytics.Event.FETCH_KP_WRAPPER_SUCCESS

    override val updateSuccessEvent = Analytics.Event.UPDATE_KP_WRAPPER_SUCCESS

    override var assetName: KlarnaAssetName = KlarnaAssetName.KpWrapper

    /**
     * Declared before the writer and reader because both receive it as their parser. Kotlin runs
     * property initializers top to bottom, so moving this line below them would hand them an
     * uninitialised value.
     */
    override var assetParser: AssetParser<String> = StringParser(this)

    override var assetWriter: AssetWriter<String> =
        KpWrapperWriter(parentComponent = this, parser = assetParser, assetName = assetName)

    override var assetReader: AssetReader<String> =
        KpWrapperReader(parentComponent = this, parser = assetParser, assetName = assetName)

    /**
     * Each manager builds its own preconditions manager, and that manager loads its persisted
     * preconditions as soon as it is constructed.
     */
    override var preconditionsManager: AssetManager<Precondition>? =
        KpWrapperPreconditionsManager.create(parentComponent = this)

    /**
     * Sits after all the overridden properties so the parser, writer and reader are already
     * assigned when the persisted wrapper is loaded.
     */
    init {
        // Load the persisted asset on creation
        getPersisted()
    }

    /**
     * Recomputed on every read: it walks the persisted configuration down to the KpWrapper URL
     * list and passes the SDK's resource alternative, environment and region to findUrl. Any null
     * along the chain falls through to the fixed default URL. For example, with no persisted
     * configuration, getPersisted() gives null and the default is returned.
     */
    override val assetUrl: String
        get() {
            return configManager
                ?.getPersisted()
                ?.configuration
                ?.assets
                ?.findUrls(ConfigConstants.UrlNames.Assets.KpWrapper)
                ?.urls
                ?.let { urlContainers ->
                    val alternative = klarnaComponent?.resourceEndpoint?.alternative
                    val environment = klarnaComponent?.environment?.value
                    val region = klarnaComponent?.region?.value

                    urlContainers.findUrl(alternative, environment, region)?.endpoint?.toUrlString()
                }
                ?: "https://assets.example/mobile-sdk/payments-wrapper-v2/v1/index.html"
        }

    companion object {

        private var instance: KpWrapperManager? = null
            private set(value) {
                field = value
            }
            get() = field

        @Synchronized
        fun create(parentComponent: SdkComponent?): KpWrapperManager {
            // Every call constructs and returns a fresh manager. The synchronized check only
            // decides whether this one becomes the remembered instance, which stays set until
            // clearInstance resets it to null.
            val newInstance = KpWrapperManager(parentComponent)
            if (instance === null) {
                instance = newInstance
            }
            return newInstance
        }

        fun clearInstance() {
            instance = null
        }

        /**
         * Only builds a path under the app's files directory from the wrapper's file name and does
         * not check that the file exists. It returns null when no application is registered, or
         * when anything thrown is caught and logged.
         */
        fun getWrapperFilePath(): String? {
            return try {
                val file =
                    KlarnaMobileSDKCommon.getApplication()?.applicationContext?.let { applicationContext ->
                        File(applicationContext.filesDir, KlarnaAssetName.KpWrapper.fileName)
                    }
                file?.absolutePath
            } catch (exception: Throwable) {
                logError("Failed to open kp wrapper file, exception: ${exception.message}")
                null
            }
        }
    }
}
