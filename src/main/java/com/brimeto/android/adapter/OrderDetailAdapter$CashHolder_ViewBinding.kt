/*
 * Fills CashHolder's two rebate text views from the source view and keeps the holder only so that
 * unbind can detach it once.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

internal class `OrderDetailAdapter$CashHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.CashHolder? = null

    /**
     * Binds both rebate text views.
     */
    @UiThread
    constructor(target: OrderDetailAdapter.CashHolder, source: View?) {
        this.target = target
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is missing or the view is not a TextView.
        target.mRebateTitleTv =
            Utils.findRequiredViewAsType(source, R.id.tv_rebate_title, "field 'mRebateTitleTv'", TextView::class.java)
        target.mRebateDescTv =
            Utils.findRequiredViewAsType(source, R.id.tv_rebate_desc, "field 'mRebateDescTv'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
