/*
 * Builds three managers during construction (init script, message bridge and KP wrapper), each
 * through create with this controller as parent, and returns those same instances from non-null
 * getters. Only the post-purchase slot is a null var that nothing here sets, so
 * getPostPurchaseWrapperManager returns null.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

internal class KpAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    private val initScriptManager: InitScriptManager = InitScriptManager.create(this)
    private val kpMessageBridgeManager: KpMessageBridgeManager = KpMessageBridgeManager.create(this)
    /**
     * Created after the other two managers, since Kotlin initializes properties in declaration
     * order.
     */
    private val kpWrapperManager: KpWrapperManager = KpWrapperManager.create(this)
    private var postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    override fun getInitScriptManager(): InitScriptManager = initScriptManager
    override fun getKpWrapperManager(): KpWrapperManager = kpWrapperManager
    override fun getKpMessageBridgeManager(): KpMessageBridgeManager = kpMessageBridgeManager
    override fun getPostPurchaseWrapperManager(): PostPurchaseWrapperManager? = postPurchaseWrapperManager
}
