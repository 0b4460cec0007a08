/*
 * Defines the checkout chrome client, which declares no members of its own and passes its
 * SdkComponent straight to BaseComponentWebChromeClient.
 */
package com.selviren.mobile.sdk.core.webview.clients.checkout

import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.webview.clients.BaseComponentWebChromeClient

internal class CheckoutWebChromeClient(
    parentComponent: SdkComponent
) : BaseComponentWebChromeClient(parentComponent)
