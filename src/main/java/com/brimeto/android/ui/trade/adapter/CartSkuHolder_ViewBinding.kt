/*
 * Wires the CartSkuHolder's fields to views of its item layout and later releases them, through
 * ButterKnife's Unbinder contract. Construction looks up nineteen views by resource id under the
 * given row view and stores each one in the holder. unbind() nulls those same fields. The holder
 * must be non-null at construction, and unbind() may run only once per binding.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.brimeto.android.view.CartItemLayout

class `NewCartAdapter$CartSkuHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.CartSkuHolder?, view: View) : Unbinder {

    override fun unbind() {
        // Copying the holder into a local before clearing the property lets the method finish on
        // it, while any later call finds null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Nulling each field drops the holder's references to the row's views.
        target.mDisplayIv = null
        target.mPriceTv = null
        target.mTitleTv = null
        target.mColorTv = null
        target.mCheckIv = null
        target.mSubIv = null
        target.mSubAction = null
        target.mAddAction = null
        target.mChangeNumTv = null
        target.mChooseColorTv = null
        target.clSkuPick = null
        target.mScrollCl = null
        target.mDeleteTv = null
        target.mMoreLikeTv = null
        target.mRootCl = null
        target.mActivityTip = null
        target.mWainingContainer = null
        target.mBottomView = null
        target.mTagContainer = null
    }

    /**
     * Runs after the target property is set, so passing a null holder fails here with a
     * NullPointerException.
     */
    init {
        // Each typed lookup throws, naming the field, if the id is absent under view or the view
        // has another class, so a layout mismatch shows up when the holder is bound.
        target!!.mDisplayIv = Utils.findRequiredViewAsType(view, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target!!.mPriceTv = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'mPriceTv'", TextView::class.java)
        target!!.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView::class.java)
        target!!.mColorTv = Utils.findRequiredViewAsType(view, R.id.tv_color, "field 'mColorTv'", TextView::class.java)
        target!!.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'mCheckIv'", ImageView::class.java)
        target!!.mSubIv = Utils.findRequiredViewAsType(view, R.id.iv_sub, "field 'mSubIv'", ImageView::class.java)
        // Untyped lookups, here and for clSkuPick and mBottomView, accept any View with the id.
        target!!.mSubAction = Utils.findRequiredView(view, R.id.sub_action, "field 'mSubAction'")
        target!!.mAddAction = Utils.findRequiredView(view, R.id.add_action, "field 'mAddAction'")
        target!!.mChangeNumTv = Utils.findRequiredViewAsType(view, R.id.tv_change_num, "field 'mChangeNumTv'", TextView::class.java)
        target!!.mChooseColorTv = Utils.findRequiredViewAsType(view, R.id.tv_choose_color, "field 'mChooseColorTv'", TextView::class.java)
        target!!.clSkuPick = Utils.findRequiredView(view, R.id.cl_sku_pick, "field 'clSkuPick'")
        target!!.mScrollCl = Utils.findRequiredViewAsType(view, R.id.cl_scroll, "field 'mScrollCl'", ConstraintLayout::class.java)
        target!!.mDeleteTv = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mDeleteTv'", TextView::class.java)
        target!!.mMoreLikeTv = Utils.findRequiredViewAsType(view, R.id.tv_more_like, "field 'mMoreLikeTv'", TextView::class.java)
        // cl_root must be a CartItemLayout for this lookup to succeed.
        target!!.mRootCl = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mRootCl'", CartItemLayout::class.java)
        target!!.mActivityTip = Utils.findRequiredViewAsType(view, R.id.tv_activity_tip, "field 'mActivityTip'", TextView::class.java)
        target!!.mWainingContainer = Utils.findRequiredViewAsType(view, R.id.warning_container, "field 'mWainingContainer'", LinearLayout::class.java)
        target!!.mBottomView = Utils.findRequiredView(view, R.id.bottom_view, "field 'mBottomView'")
        target!!.mTagContainer = Utils.findRequiredViewAsType(view, R.id.ll_activity_tag, "field 'mTagContainer'", LinearLayout::class.java)
    }
}
