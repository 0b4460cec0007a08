/*
 * Connects a PaypalHolder's title, amount text and check icon to views under the item root, and
 * nulls them again in unbind.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$PaypalHolder_ViewBinding` : Unbinder {
    private var target: PaymentMethodAdapter.PaypalHolder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.PaypalHolder, source: View) {
        this.target = target

        // Each call throws if the id is absent under source or the view there is not the requested
        // class, and the quoted field name appears in the error message.
        target.mPaypalTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_paypal_title, "field 'mPaypalTitleTv'", TextView::class.java)
        target.mPaypalDollarTv = Utils.findRequiredViewAsType(source, R.id.tv_paypal_dollar, "field 'mPaypalDollarTv'", TextView::class.java)
        target.mPaypalCheckIv = Utils.findRequiredViewAsType(source, R.id.iv_paypal_check, "field 'mPaypalCheckIv'", ImageView::class.java)
    }

    override fun unbind() {
        // A repeat unbind throws here.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mPaypalTitleTv = null
        target.mPaypalDollarTv = null
        target.mPaypalCheckIv = null
    }
}
