/*
 * Fills the nine view properties of OrderListAdapter.GoodsViewHolder from a goods row view, with
 * one required lookup per property. unbind then releases the target reference while the views stay
 * assigned on the holder.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

internal class `OrderListAdapter$GoodsViewHolder_ViewBinding` : Unbinder {
    private var target: OrderListAdapter.GoodsViewHolder? = null

    @UiThread
    constructor(target: OrderListAdapter.GoodsViewHolder, source: View?) {
        this.target = target
        // Each findRequiredViewAsType call throws, quoting the field text, if the id is missing or
        // the view is not of the given class, so the row layout must contain every id listed here.
        target.mDisplayIv =
            Utils.findRequiredViewAsType<ImageView>(source, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target.mTitleTv =
            Utils.findRequiredViewAsType<TextView>(source, R.id.tv_title, "field 'mTitleTv'", TextView::class.java)
        target.mColorTv =
            Utils.findRequiredViewAsType<TextView>(source, R.id.tv_color, "field 'mColorTv'", TextView::class.java)
        target.mNumTv = Utils.findRequiredViewAsType<TextView>(source, R.id.tv_num, "field 'mNumTv'", TextView::class.java)
        target.mPriceTv =
            Utils.findRequiredViewAsType<TextView>(source, R.id.tv_price, "field 'mPriceTv'", TextView::class.java)
        // v_cover is looked up as a plain View, so any view type is accepted for that id; the
        // holder only toggles its visibility.
        target.mCoverView = Utils.findRequiredView(source, R.id.v_cover, "field 'mCoverView'")
        target.mImgTip = Utils.findRequiredViewAsType<TextView>(source, R.id.tv_img_tip, "field 'mImgTip'", TextView::class.java)
        target.mTagContainer =
            Utils.findRequiredViewAsType<LinearLayout>(source, R.id.ll_tag, "field 'mTagContainer'", LinearLayout::class.java)
        target.mActivityTip =
            Utils.findRequiredViewAsType<TextView>(source, R.id.tv_activity_tip, "field 'mActivityTip'", TextView::class.java)
    }

    /**
     * A second call finds target already null and throws, so each binding can be unbound only
     * once.
     */
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
