/*
 * Binds a PingPongHolder's title, check icon, a WebView, its Group, a loading image and the retry
 * views under one root, then clears them in unbind. Setting the fields to null drops the holder's
 * references to the WebView and the other views, and unbind throws if called again.
 */
package com.brimeto.android.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.Group
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$PingPongHolder_ViewBinding` : Unbinder {
    private var target: PaymentMethodAdapter.PingPongHolder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.PingPongHolder, source: View) {
        this.target = target

        target.mCardTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mCardTitleTv'", TextView::class.java)
        target.mCardCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_card_check, "field 'mCardCheckIv'", ImageView::class.java)
        // The WebView is found as a typed required view like the rest; this binding only stores
        // the reference and loads nothing into it.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView::class.java)
        target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.group_web_view, "field 'mWebViewContainer'", Group::class.java)
        target.loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loading'", ImageView::class.java)
        // Both group_web_view and group_retry_view are bound as Group, so each id must point to a
        // ConstraintLayout Group or the cast check throws.
        target.mRetryView = Utils.findRequiredViewAsType(source, R.id.group_retry_view, "field 'mRetryView'", Group::class.java)
        target.mRetry = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'mRetry'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mCardTitleTv = null
        target.mCardCheckIv = null
        target.mWebView = null
        target.mWebViewContainer = null
        target.loading = null
        target.mRetryView = null
        target.mRetry = null
    }
}
