package com.selviren.mobile.sdk.api.hybrid

import com.selviren.mobile.sdk.api.component.KlarnaComponent

/**
 * The hybrid integration: the SDK's pages run in the merchant's own web views, which a
 * HybridSDKController bridges (any other component there is a standalone web view).
 */
interface KlarnaHybridSDK : KlarnaComponent
