/*
 * Gathers the remote asset managers that a component uses and fetches them one after another on a
 * single new background thread, starting with the configuration.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import kotlin.concurrent.thread

/** The assets one kind of component uses; a product leaves out (null) those it doesn't. */
internal abstract class AssetsController(parentComponent: SdkComponent?) : SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    /**
     * A null result leaves that asset out of initializeAssets.
     */
    abstract fun getInitScriptManager(): InitScriptManager?

    abstract fun getKpWrapperManager(): KpWrapperManager?

    abstract fun getKpMessageBridgeManager(): KpMessageBridgeManager?

    abstract fun getPostPurchaseWrapperManager(): PostPurchaseWrapperManager?

    /** Downloads the configuration and the component's assets on a background thread. */
    fun initializeAssets() {
        // The managers are collected on the calling thread. listOfNotNull drops those a product
        // returns null for, and a null configManager too.
        val managers = listOfNotNull(
            configManager, getInitScriptManager(), getKpMessageBridgeManager(), getKpWrapperManager(),
            getPostPurchaseWrapperManager()
        )
        // Each call starts its own thread. Because fetch catches its own failures, one failed
        // asset doesn't stop the ones after it.
        thread(name = "KlarnaAssets") { managers.forEach { it.fetch() } }
    }
}
