/*
 * Binds the price-summary section. Most value views have a companion view whose property name ends
 * in Pre, and beside them are the refund, confirm-time, order-number, promotion-container and
 * bottom-divider views. Every lookup is required, so the layout must hold all these ids with
 * matching types or construction throws before the holder can be used. The holder reference is
 * kept only for unbind, which clears it once.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

internal class `OrderDetailAdapter$PriceHolder_ViewBinding` : Unbinder {
    private var target: OrderDetailAdapter.PriceHolder? = null

    /**
     * Binds twenty views of the price section.
     */
    @UiThread
    constructor(target: OrderDetailAdapter.PriceHolder, source: View?) {
        this.target = target
        // Each lookup is independent of the others. Adding a row means one more assignment here
        // and a matching property on PriceHolder.
        target.mProductTotalTv =
            Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'mProductTotalTv'", TextView::class.java)
        target.mShipCostTv =
            Utils.findRequiredViewAsType(source, R.id.tv_ship_cost, "field 'mShipCostTv'", TextView::class.java)
        target.mShipCostPre =
            Utils.findRequiredViewAsType(source, R.id.tv_ship_cost_pre, "field 'mShipCostPre'", TextView::class.java)
        target.mBalancePreTv =
            Utils.findRequiredViewAsType(source, R.id.tv_balance_pre, "field 'mBalancePreTv'", TextView::class.java)
        target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView::class.java)
        target.mCouponPreTv =
            Utils.findRequiredViewAsType(source, R.id.tv_coupon_pre, "field 'mCouponPreTv'", TextView::class.java)
        target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponTv'", TextView::class.java)
        target.mFirstOrderTotalPre = Utils.findRequiredViewAsType(
            source, R.id.tv_first_order_total_pre, "field 'mFirstOrderTotalPre'",
            TextView::class.java
        )
        target.mFirstOrderTotal = Utils
            .findRequiredViewAsType(source, R.id.tv_first_order_total, "field 'mFirstOrderTotal'", TextView::class.java)
        target.mSecondOrderTotalPre = Utils.findRequiredViewAsType(
            source, R.id.tv_second_order_total_pre, "field 'mSecondOrderTotalPre'",
            TextView::class.java
        )
        // mSecondOrderTotal reads tv_second_current_order_total, not tv_second_order_total, so
        // renaming either the property or the id must keep this mapping.
        target.mSecondOrderTotal = Utils.findRequiredViewAsType(
            source, R.id.tv_second_current_order_total, "field 'mSecondOrderTotal'",
            TextView::class.java
        )
        target.mRefundPreTv =
            Utils.findRequiredViewAsType(source, R.id.tv_refund_pre, "field 'mRefundPreTv'", TextView::class.java)
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'mRefundTv'", TextView::class.java)
        target.mRefundTitleTv =
            Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'mRefundTitleTv'", TextView::class.java)
        // tvConfirmTime and tvOrderNo use a tv prefix rather than m, and their PriceHolder
        // properties must match exactly as written.
        target.tvConfirmTime =
            Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView::class.java)
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView::class.java)
        // llPromotion must be a LinearLayout, while dividerBottom below is an untyped View lookup
        // that accepts any view.
        target.llPromotion = Utils
            .findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout::class.java)
        target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'")
        // If either COD fee id is missing, the lookup fails and the quoted field name appears in
        // the error.
        target.mCodFee = Utils.findRequiredViewAsType(source, R.id.tv_cod_fee, "field 'mCodFee'", TextView::class.java)
        target.mCodFeePre =
            Utils.findRequiredViewAsType(source, R.id.tv_cod_fee_pre, "field 'mCodFeePre'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws, because the first one cleared target.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
