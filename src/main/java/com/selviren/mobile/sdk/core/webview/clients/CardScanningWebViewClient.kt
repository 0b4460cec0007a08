package com.selviren.mobile.sdk.core.webview.clients

import android.content.Context
import android.webkit.WebResourceResponse
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.webview.clients.pgw.PgwWebViewClient

/**
 * Answers the payment page's card scanning requests: this build has no card scanner, so scanning
 * is reported as not enabled and a scan request gets an empty card.
 */
internal abstract class CardScanningWebViewClient(parentComponent: SdkComponent?, context: Context?) :
    PgwWebViewClient(parentComponent) {

    override val context: Context? by WeakReferenceDelegate(context)

    override fun onCardScanningEnabledRequest(id: String?): WebResourceResponse? =
        createCardScanEnabledResponse(id, false)

    override fun onScanCardRequest(id: String?): WebResourceResponse? = createCardScanResponse(id, null)
}
