/*
 * Provides no asset managers at all. All four fields start null and nothing in the class assigns
 * them, so every getter returns null, including the init-script and message-bridge getters that
 * several other controllers declare as non-null. Code reaching this controller through
 * AssetsController must handle null from each of them.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.io.assets.manager.initscript.InitScriptManager
import com.selviren.mobile.sdk.core.io.assets.manager.messagebridge.KpMessageBridgeManager
import com.selviren.mobile.sdk.core.io.assets.manager.postpurchase.PostPurchaseWrapperManager
import com.selviren.mobile.sdk.core.io.assets.manager.wrapper.index.KpWrapperManager

internal class KlarnaSignInAssetsController(parentComponent: SdkComponent) : AssetsController(parentComponent) {
    private var initScriptManager: InitScriptManager? = null
    private var kpMessageBridgeManager: KpMessageBridgeManager? = null
    private var kpWrapperManager: KpWrapperManager? = null
    private var postPurchaseWrapperManager: PostPurchaseWrapperManager? = null
    override fun getInitScriptManager(): InitScriptManager? = initScriptManager
    override fun getKpWrapperManager(): KpWrapperManager? = kpWrapperManager
    override fun getKpMessageBridgeManager(): KpMessageBridgeManager? = kpMessageBridgeManager
    override fun getPostPurchaseWrapperManager(): PostPurchaseWrapperManager? = postPurchaseWrapperManager
}
