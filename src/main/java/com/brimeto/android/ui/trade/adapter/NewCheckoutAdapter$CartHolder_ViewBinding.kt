/*
 * Binds the cart item row: the constructor looks up ten views by id and assigns them to the
 * holder, and unbind releases them. The holder can use its fields only between construction and
 * unbind. A missing or wrongly typed view stops construction with an exception naming the field,
 * so the layout and this list of ids must stay in step.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCheckoutAdapter$CartHolder_ViewBinding` @UiThread
constructor(target: NewCheckoutAdapter.CartHolder, view: View) : Unbinder {
    private var target: NewCheckoutAdapter.CartHolder? = null

    init {
        this.target = target

        target.mDisplayIv = Utils.findRequiredViewAsType(view, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView::class.java)
        target.mColorTv = Utils.findRequiredViewAsType(view, R.id.tv_color, "field 'mColorTv'", TextView::class.java)
        target.mNumTv = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'mNumTv'", TextView::class.java)
        target.mPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mPriceTv'", TextView::class.java)
        target.mSoldOutTv = Utils.findRequiredViewAsType(view, R.id.tv_sold_out, "field 'mSoldOutTv'", TextView::class.java)
        // The cover is kept as a plain View, so any view class with id v_cover satisfies this
        // lookup.
        target.mCoverView = Utils.findRequiredView(view, R.id.v_cover, "field 'mCoverView'")
        target.mActivityTip = Utils.findRequiredViewAsType(view, R.id.tv_activity_tip, "field 'mActivityTip'", TextView::class.java)
        target.mGiftTagContainer = Utils.findRequiredViewAsType(view, R.id.ll_gift_tag, "field 'mGiftTagContainer'", LinearLayout::class.java)
        target.mTagContainer = Utils.findRequiredViewAsType(view, R.id.ll_tag, "field 'mTagContainer'", LinearLayout::class.java)
    }

    override fun unbind() {
        // A null target here means unbind already ran; the elvis throw turns a double release into
        // an IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Dropped first so this binding no longer refers to the holder, whatever happens to the
        // field clearing after it.
        this.target = null

        target.mDisplayIv = null
        target.mTitleTv = null
        target.mColorTv = null
        target.mNumTv = null
        target.mPriceTv = null
        target.mSoldOutTv = null
        target.mCoverView = null
        target.mActivityTip = null

        // The tag containers are cleared along with the rest: each field assigned in init has a
        // matching null here, so the holder keeps no view from this item.
        target.mGiftTagContainer = null
        target.mTagContainer = null
    }
}
