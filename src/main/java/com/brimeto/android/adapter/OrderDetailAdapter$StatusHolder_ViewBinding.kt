/*
 * Binds the order status row. Two image views and four text views are looked up under the source
 * and assigned to StatusHolder. The holder is kept for a single unbind.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

internal class `OrderDetailAdapter$StatusHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.StatusHolder? = null

    /**
     * Binds six views of the status row, including the bare R.id.iv for mIv.
     */
    @UiThread
    constructor(target: OrderDetailAdapter.StatusHolder, source: View?) {
        this.target = target
        // If an id is missing, that lookup throws and the later properties stay unassigned, so
        // reading any of them later throws UninitializedPropertyAccessException.
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mArrowIv'", ImageView::class.java)
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView::class.java)
        target.mOrderTip =
            Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'mOrderTip'", TextView::class.java)
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView::class.java)
        target.mClickTip =
            Utils.findRequiredViewAsType(source, R.id.tv_click_tip, "field 'mClickTip'", TextView::class.java)
        // mIv requires an ImageView, and any other type at that id fails with an
        // IllegalStateException that cites 'mIv'.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
