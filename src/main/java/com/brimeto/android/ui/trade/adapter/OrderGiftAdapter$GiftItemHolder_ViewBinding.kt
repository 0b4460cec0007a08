/*
 * Fills the gift row holder's three view fields from the inflated row when constructed, and sets
 * them back to null in unbind. ButterKnife's findRequiredViewAsType fails at construction if an id
 * is missing or its view has the wrong type, so the layout must contain all three views.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.brimeto.android.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `OrderGiftAdapter$GiftItemHolder_ViewBinding` @UiThread constructor(target: OrderGiftAdapter.GiftItemHolder?, source: View) :
    Unbinder {
    private var target: OrderGiftAdapter.GiftItemHolder? = target

    init {
        target!!.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'mTvDesc'", TextView::class.java)
        target.mGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mGiftImg'", ImageView::class.java)
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvNum'", TextView::class.java)
    }

    override fun unbind() {
        // Unbind works only once: the first call clears target, so any later call throws.
        val target: OrderGiftAdapter.GiftItemHolder = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTvDesc = null
        target.mGiftImg = null
        target.mTvNum = null
    }
}
