/*
 * Binds the price summary views of a HeaderHolder: label and value text views for the order
 * amounts, a ConstraintLayout Group and a plain head view. The constructor resolves all sixteen
 * views beneath the source root and stops with an exception at the first one that is absent or of
 * the wrong class. Unbind nulls the same sixteen fields and can run only once, so the holder must
 * not read them afterwards.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.Group
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `PaymentMethodAdapter$HeaderHolder_ViewBinding` : Unbinder {
    private var target: PaymentMethodAdapter.HeaderHolder? = null

    @UiThread
    constructor(target: PaymentMethodAdapter.HeaderHolder, source: View) {
        this.target = target

        target.mTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'mTotalTitle'", TextView::class.java)
        target.tvProductTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_total_title, "field 'tvProductTotalTitle'", TextView::class.java)
        target.tvShipCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_ship_cost_title, "field 'tvShipCostTitle'", TextView::class.java)
        // tv_cod_title also appears in CodHolder's binding, but each lookup searches only its own
        // source view, so the two do not collide.
        target.tvCodTitle = Utils.findRequiredViewAsType(source, R.id.tv_cod_title, "field 'tvCodTitle'", TextView::class.java)
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView::class.java)
        // The field names say balance while the ids say account_balance; the lookup goes by the
        // id, so renaming it in the layout means changing it here too.
        target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_title, "field 'tvBalanceTitle'", TextView::class.java)
        target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalTv'", TextView::class.java)
        target.mCodCostTv = Utils.findRequiredViewAsType(source, R.id.tv_cod_cost, "field 'mCodCostTv'", TextView::class.java)
        target.groupBottom = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'groupBottom'", Group::class.java)
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvBalance'", TextView::class.java)
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView::class.java)
        target.tvProductTotal = Utils.findRequiredViewAsType(source, R.id.tv_product_total, "field 'tvProductTotal'", TextView::class.java)
        target.tvShipCost = Utils.findRequiredViewAsType(source, R.id.tv_ship_cost, "field 'tvShipCost'", TextView::class.java)
        target.tvSaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_title, "field 'tvSaveTitle'", TextView::class.java)
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView::class.java)
        // head is bound with findRequiredView, so it gets a plain View and no class check.
        target.head = Utils.findRequiredView(source, R.id.head, "field 'head'")
    }

    override fun unbind() {
        // Taking target and clearing it up front makes a second unbind throw rather than run
        // again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTotalTitle = null
        target.tvProductTotalTitle = null
        target.tvShipCostTitle = null
        target.tvCodTitle = null
        target.tvCouponTitle = null
        target.tvBalanceTitle = null
        target.mTotalTv = null
        target.mCodCostTv = null
        target.groupBottom = null
        target.tvBalance = null
        target.tvCoupon = null
        target.tvProductTotal = null
        target.tvShipCost = null
        target.tvSaveTitle = null
        target.tvSave = null
        target.head = null
    }
}
