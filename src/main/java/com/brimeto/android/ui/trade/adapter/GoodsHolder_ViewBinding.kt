/*
 * Binds six views of a GoodsHolder row into the holder on construction, checking each against its
 * expected class, and nulls them again in unbind(). The holder reference is dropped before the
 * fields, so a second unbind() throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.brimeto.android.view.ItemTagLayout

class `NewCartAdapter$GoodsHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.GoodsHolder?, view: View) : Unbinder {

    override fun unbind() {
        // Throws rather than returning quietly when the bindings were already cleared, so a double
        // unbind is caught.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTagLayout = null
        target.mWishCountTv = null
        target.mPriceTv = null
        target.mDisplayIv = null
        target.mTagIv = null
        target.mDiscountTv = null
    }

    init {
        // mTagLayout is looked up as ItemTagLayout, so the tag_layout element must be that custom
        // view.
        target!!.mTagLayout = Utils.findRequiredViewAsType(view, R.id.tag_layout, "field 'mTagLayout'", ItemTagLayout::class.java)
        target!!.mWishCountTv = Utils.findRequiredViewAsType(view, R.id.tv_wish_count, "field 'mWishCountTv'", TextView::class.java)
        target!!.mPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mPriceTv'", TextView::class.java)
        target!!.mDisplayIv = Utils.findRequiredViewAsType(view, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target!!.mTagIv = Utils.findRequiredViewAsType(view, R.id.iv_tag, "field 'mTagIv'", ImageView::class.java)
        target!!.mDiscountTv = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'mDiscountTv'", TextView::class.java)
    }
}
