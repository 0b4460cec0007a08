/*
 * Binds the price summary row: the constructor finds twelve views by id and assigns them to the
 * holder, and unbind nulls them all again. Three of them are ConstraintLayout Groups, which refer
 * to other views in the same layout by id rather than containing them. Every lookup is required,
 * so a missing id or wrong class aborts the binding with an exception naming the field, and the
 * layout must match this list. Unbind works once; the second call throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.Group
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCheckoutAdapter$PriceHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.PriceHolder, view: View) : Unbinder {
    private var target: NewCheckoutAdapter.PriceHolder? = null

    init {
        this.target = target

        target.mProductTotalTv = Utils.findRequiredViewAsType(view, R.id.tv_product_total, "field 'mProductTotalTv'", TextView::class.java)
        target.mShipCostTv = Utils.findRequiredViewAsType(view, R.id.tv_ship_cost, "field 'mShipCostTv'", TextView::class.java)
        target.mShipCostOriginalTv = Utils.findRequiredViewAsType(view, R.id.tv_ship_cost_original, "field 'mShipCostOriginalTv'", TextView::class.java)
        target.mOrderTotalTv = Utils.findRequiredViewAsType(view, R.id.tv_order_total, "field 'mOrderTotalTv'", TextView::class.java)
        // The balance, coupon and rebate entries each pair a Group with its text view; the Group
        // is typed, so the layout must use the ConstraintLayout Group class for these ids.
        target.mBalanceGroup = Utils.findRequiredViewAsType(view, R.id.group_balance, "field 'mBalanceGroup'", Group::class.java)
        target.mBalanceTv = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'mBalanceTv'", TextView::class.java)
        target.mCouponGroup = Utils.findRequiredViewAsType(view, R.id.group_coupon, "field 'mCouponGroup'", Group::class.java)
        target.mCouponTv = Utils.findRequiredViewAsType(view, R.id.tv_coupon, "field 'mCouponTv'", TextView::class.java)
        target.mCouponPre = Utils.findRequiredViewAsType(view, R.id.tv_coupon_pre, "field 'mCouponPre'", TextView::class.java)
        // The promotion area is a LinearLayout, so the lookup fails if the layout declares another
        // class for ll_promotion.
        target.mPromotionContainer = Utils.findRequiredViewAsType(view, R.id.ll_promotion, "field 'mPromotionContainer'", LinearLayout::class.java)
        target.mRebateGroup = Utils.findRequiredViewAsType(view, R.id.group_rebate, "field 'mRebateGroup'", Group::class.java)
        target.mRebateTv = Utils.findRequiredViewAsType(view, R.id.tv_rebate, "field 'mRebateTv'", TextView::class.java)
    }

    override fun unbind() {
        // Reading the stored target and throwing when it is null guards against a double unbind.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null

        target.mProductTotalTv = null
        target.mShipCostTv = null
        target.mShipCostOriginalTv = null
        target.mOrderTotalTv = null

        target.mBalanceGroup = null
        target.mBalanceTv = null
        target.mCouponGroup = null
        target.mCouponTv = null
        target.mCouponPre = null

        // These last three close out the fields set in init; each binding there has a matching
        // null in this method.
        target.mPromotionContainer = null
        target.mRebateGroup = null
        target.mRebateTv = null
    }
}
