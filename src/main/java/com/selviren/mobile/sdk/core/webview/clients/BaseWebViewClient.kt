package com.selviren.mobile.sdk.core.webview.clients

import android.webkit.WebViewClient
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** A web view client inside the SDK's component tree, so it reaches its controller's managers. */
internal abstract class BaseWebViewClient(parentComponent: SdkComponent?) : WebViewClient(), SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
}
