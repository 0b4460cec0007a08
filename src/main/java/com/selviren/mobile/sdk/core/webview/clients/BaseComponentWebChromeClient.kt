package com.selviren.mobile.sdk.core.webview.clients

import android.webkit.WebChromeClient
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/** A component's web chrome client inside the SDK's component tree. */
internal abstract class BaseComponentWebChromeClient(parentComponent: SdkComponent?) : WebChromeClient(), SdkComponent {
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)
}
