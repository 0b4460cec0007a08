/*
 * Binds four views of a GiftItemHolder row into the holder at construction and nulls them in
 * unbind(). The holder property is cleared first, so a repeated unbind() throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCartAdapter$GiftItemHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.GiftItemHolder?, view: View) : Unbinder {

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTvDesc = null
        target.mGiftImg = null
        target.mTvNum = null
        target.mTag = null
    }

    init {
        target!!.mTvDesc = Utils.findRequiredViewAsType(view, R.id.tv_gift_desc, "field 'mTvDesc'", TextView::class.java)
        target!!.mGiftImg = Utils.findRequiredViewAsType(view, R.id.iv_gift, "field 'mGiftImg'", ImageView::class.java)
        target!!.mTvNum = Utils.findRequiredViewAsType(view, R.id.tv_gift_num, "field 'mTvNum'", TextView::class.java)
        // The tv_gift_tag element must be an ImageView, since mTag is looked up with that class
        // and the lookup throws on any other type.
        target!!.mTag = Utils.findRequiredViewAsType(view, R.id.tv_gift_tag, "field 'mTag'", ImageView::class.java)
    }
}
