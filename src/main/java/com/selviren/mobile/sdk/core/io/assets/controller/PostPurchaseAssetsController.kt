/*
 * Creates the init-script, message-bridge and post-purchase wrapper managers as the controller is
 * constructed, each through create with this controller as parent, and hands back the same
 * instances through non-null getters. The KP wrapper slot is the exception: it is a null var with
 * no assignment in this class, so getKpWrapperManager returns null.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

internal class PostPurchaseAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    private val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    private val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
    private var kpWrapperManager: KpWrapperManager? = null
    private val postPurchaseWrapperManager: PostPurchaseWrapperManager = PostPurchaseWrapperManager.create(this)
    override fun getInitScriptManager(): InitScriptManager = initScriptManager
    override fun getKpWrapperManager(): KpWrapperManager? = kpWrapperManager
    override fun getKpMessageBridgeManager(): KpMessageBridgeManager = kpMessageBridgeManager
    override fun getPostPurchaseWrapperManager(): PostPurchaseWrapperManager = postPurchaseWrapperManager

}
