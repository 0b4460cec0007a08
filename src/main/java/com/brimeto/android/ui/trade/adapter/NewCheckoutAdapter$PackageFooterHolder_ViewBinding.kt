/*
 * Binds the package footer row: nine views, including a ConstraintLayout Group, are found in the
 * item view and stored on the holder in the constructor, then set back to null in unbind. The
 * lookups fail fast with an exception naming the field if the layout lacks an id or uses another
 * view class.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.Group
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCheckoutAdapter$PackageFooterHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.PackageFooterHolder, view: View) : Unbinder {
  private var target: NewCheckoutAdapter.PackageFooterHolder? = null

  init {
    this.target = target

    target.mSubTotal = Utils.findRequiredViewAsType(view, R.id.tv_sub_total, "field 'mSubTotal'", TextView::class.java)
    // The fold area and top divider are plain Views, so only their ids are checked.
    target.mClFold = Utils.findRequiredView(view, R.id.cl_fold, "field 'mClFold'")
    target.mShippingCost = Utils.findRequiredViewAsType(view, R.id.tv_shipping_cost, "field 'mShippingCost'", TextView::class.java)
    target.mProductTotal = Utils.findRequiredViewAsType(view, R.id.tv_product_total, "field 'mProductTotal'", TextView::class.java)
    target.mPromotionPre = Utils.findRequiredViewAsType(view, R.id.tv_promotion_pre, "field 'mPromotionPre'", TextView::class.java)
    target.mPromotion = Utils.findRequiredViewAsType(view, R.id.tv_promotion, "field 'mPromotion'", TextView::class.java)
    target.mDeliveryTime = Utils.findRequiredViewAsType(view, R.id.tv_delivery_time, "field 'mDeliveryTime'", TextView::class.java)
    target.topDivider = Utils.findRequiredView(view, R.id.top_divider, "field 'topDivider'")
    // singlePkgHide is a ConstraintLayout Group, which holds references to other views by id
    // rather than containing them as children.
    target.singlePkgHide = Utils.findRequiredViewAsType(view, R.id.single_package_hide_group, "field 'singlePkgHide'", Group::class.java)
  }

  override fun unbind() {
    // Unbind only once: the target is nulled on the first call, so a repeat reaches this throw.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.mSubTotal = null
    target.mClFold = null
    target.mShippingCost = null
    target.mProductTotal = null
    target.mPromotionPre = null
    target.mPromotion = null
    target.mDeliveryTime = null
    target.topDivider = null
    target.singlePkgHide = null
  }
}
