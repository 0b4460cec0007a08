/*
 * Looks up the product row's views under the source view and assigns each one to its MyViewHolder
 * property, one lookup per property, on the UI thread. The holder reference is kept only so that
 * unbind can clear it once. The views stay assigned after unbind.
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

internal class `OrderDetailAdapter$MyViewHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.MyViewHolder? = null

    /**
     * Binds nine views into the holder.
     */
    @UiThread
    constructor(target: OrderDetailAdapter.MyViewHolder, source: View?) {
        this.target = target
        target.mDisplayIv =
            Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView::class.java)
        target.mColorTv = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mColorTv'", TextView::class.java)
        target.mNumTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumTv'", TextView::class.java)
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView::class.java)
        // mCoverView uses the untyped findRequiredView, so any View at v_cover is accepted, unlike
        // the typed lookups around it.
        target.mCoverView = Utils.findRequiredView(source, R.id.v_cover, "field 'mCoverView'")
        target.mImgTip = Utils.findRequiredViewAsType(source, R.id.tv_img_tip, "field 'mImgTip'", TextView::class.java)
        // mTagContainer must be a LinearLayout, and any other type at ll_tag makes the lookup fail
        // with the quoted field name.
        target.mTagContainer = Utils
            .findRequiredViewAsType(source, R.id.ll_tag, "field 'mTagContainer'", LinearLayout::class.java)
        target.mActivityTip = Utils
            .findRequiredViewAsType(source, R.id.tv_activity_tip, "field 'mActivityTip'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
