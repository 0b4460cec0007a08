/*
 * Wires a Card1Holder's title text view and check image to views found under the given root, then
 * clears them again. The constructor must run before the holder reads those fields, and unbind may
 * run only once.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$Card1Holder_ViewBinding` : Unbinder {
    private var target: PaymentMethodAdapter.Card1Holder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.Card1Holder, source: View) {
        this.target = target

        target.mCardTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mCardTitleTv'", TextView::class.java)
        target.mCardCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_card_check, "field 'mCardCheckIv'", ImageView::class.java)
    }

    override fun unbind() {
        // A second call finds target null and throws here.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mCardTitleTv = null
        target.mCardCheckIv = null
    }
}
