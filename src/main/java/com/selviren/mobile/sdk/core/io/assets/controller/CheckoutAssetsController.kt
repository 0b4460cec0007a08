/*
 * Serves asset managers to whatever reads them through the AssetsController getters. The
 * init-script and message-bridge managers are built together with the controller through their
 * create factories, each given this controller as parent, and the same instances are returned on
 * every call. The wrapper and post-purchase managers are private vars that nothing in this class
 * assigns, so their getters return null.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

internal class CheckoutAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    private val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    private val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
    private var kpWrapperManager: KpWrapperManager? = null
    private var postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    override fun getInitScriptManager(): InitScriptManager = initScriptManager
    override fun getKpWrapperManager(): KpWrapperManager? = kpWrapperManager
    override fun getKpMessageBridgeManager(): KpMessageBridgeManager = kpMessageBridgeManager
    override fun getPostPurchaseWrapperManager(): PostPurchaseWrapperManager? = postPurchaseWrapperManager
}
