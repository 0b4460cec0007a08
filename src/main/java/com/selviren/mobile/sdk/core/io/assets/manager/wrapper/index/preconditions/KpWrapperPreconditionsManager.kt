/*
 * Persists and reads back the KP wrapper's preconditions as Precondition objects. A single
 * PreconditionParser is shared by the writer and reader under the KpWrapperPreconditions asset
 * name. Unlike the wrapper manager, it extends the plain AssetManager and declares no fetch URL
 * and no fetch or update events. Constructing it loads the persisted preconditions straight away.
 */
package com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.preconditions

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager
import com.selviren.mobile.sdk.core.io.assets.base.KlarnaAssetName
import com.selviren.mobile.sdk.core.io.assets.base.Precondition
import com.selviren.mobile.sdk.core.io.assets.parser.AssetParser
import com.selviren.mobile.sdk.core.io.assets.parser.PreconditionParser
import com.selviren.mobile.sdk.core.io.assets.reader.AssetReader
import com.selviren.mobile.sdk.core.io.assets.reader.KpWrapperPreconditionReader
import com.selviren.mobile.sdk.core.io.assets.writer.AssetWriter
import com.selviren.mobile.sdk.core.io.assets.writer.KpWrapperPreconditionWriter

/**
 * This asset manager is responsible for storing KP wrapper precondition and retrieving when needed
 */
internal class KpWrapperPreconditionsManager private constructor(parentComponent: SdkComponent?) :
    AssetManager<Precondition>(parentComponent) {

    override val loadFailureMessage: String = "failedToLoadPersistedKpWrapperPrecondition"

    override val loadedEvent: Analytics.Event = Analytics.Event.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS

    override var assetName: KlarnaAssetName = KlarnaAssetName.KpWrapperPreconditions

    /**
     * Declared before the writer and reader, which receive it, because property initializers run
     * in declaration order.
     */
    override var assetParser: AssetParser<Precondition> = PreconditionParser(this)

    override var assetWriter: AssetWriter<Precondition> =
        KpWrapperPreconditionWriter(this, assetParser, assetName)

    override var assetReader: AssetReader<Precondition> =
        KpWrapperPreconditionReader(this, assetParser, assetName)

    companion object {

        private var instance: KpWrapperPreconditionsManager? = null
            private set(value) {
                field = value
            }
            get() = field

        @Synchronized
        internal fun create(parentComponent: SdkComponent?): KpWrapperPreconditionsManager {
            // Always returns the newly built manager; the synchronized check only decides whether
            // it becomes the remembered instance, which stays set until clearInstance clears it.
            val newInstance = KpWrapperPreconditionsManager(parentComponent)
            if (instance === null) {
                instance = newInstance
            }
            return newInstance
        }

        internal fun clearInstance() {
            instance = null
        }
    }

    /**
     * Although it appears after the companion object, it still runs after every property
     * initializer, so the parser, writer and reader exist when loading starts.
     */
    init {
        // Load the persisted asset on creation
        getPersisted()
    }
}
