/*
 * Binds thirteen views of an InvalidCartHolder row into the holder when constructed and nulls all
 * of them in unbind(). Typed lookups throw if an id is missing or the view has another class,
 * while clSkuPick and mBottomView are accepted as plain Views. A binding is good for one unbind();
 * a second call throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.brimeto.android.view.CartItemLayout

class `NewCartAdapter$InvalidCartHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.InvalidCartHolder?, view: View) : Unbinder {

    override fun unbind() {
        // The holder is taken into a local and the property cleared before the fields are nulled,
        // so the guard trips on any later call.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mDisplayIv = null
        target.mTitleTv = null
        target.mColorTv = null
        target.mCheckIv = null
        target.mChooseColorTv = null
        target.clSkuPick = null
        target.mStockOutTv = null
        target.mSimilarTv = null
        target.mScrollCl = null
        target.mDeleteTv = null
        target.mMoreLikeTv = null
        target.mRootCl = null
        target.mBottomView = null
    }

    /**
     * target!! acts on the constructor argument, so constructing with a null holder throws before
     * any lookup runs.
     */
    init {
        target!!.mDisplayIv = Utils.findRequiredViewAsType(view, R.id.iv_display, "field 'mDisplayIv'", ImageView::class.java)
        target!!.mTitleTv = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitleTv'", TextView::class.java)
        target!!.mColorTv = Utils.findRequiredViewAsType(view, R.id.tv_color, "field 'mColorTv'", TextView::class.java)
        target!!.mCheckIv = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'mCheckIv'", ImageView::class.java)
        target!!.mChooseColorTv = Utils.findRequiredViewAsType(view, R.id.tv_choose_color, "field 'mChooseColorTv'", TextView::class.java)
        target!!.clSkuPick = Utils.findRequiredView(view, R.id.cl_sku_pick, "field 'clSkuPick'")
        target!!.mStockOutTv = Utils.findRequiredViewAsType(view, R.id.tv_stock_out, "field 'mStockOutTv'", TextView::class.java)
        target!!.mSimilarTv = Utils.findRequiredViewAsType(view, R.id.tv_similar, "field 'mSimilarTv'", TextView::class.java)
        target!!.mScrollCl = Utils.findRequiredViewAsType(view, R.id.cl_scroll, "field 'mScrollCl'", ConstraintLayout::class.java)
        target!!.mDeleteTv = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mDeleteTv'", TextView::class.java)
        target!!.mMoreLikeTv = Utils.findRequiredViewAsType(view, R.id.tv_more_like, "field 'mMoreLikeTv'", TextView::class.java)
        // cl_root must be a CartItemLayout for this lookup to succeed.
        target!!.mRootCl = Utils.findRequiredViewAsType(view, R.id.cl_root, "field 'mRootCl'", CartItemLayout::class.java)
        target!!.mBottomView = Utils.findRequiredView(view, R.id.bottom_view, "field 'mBottomView'")
    }
}
