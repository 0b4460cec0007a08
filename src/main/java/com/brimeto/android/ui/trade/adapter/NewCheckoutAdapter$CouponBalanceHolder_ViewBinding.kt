/*
 * Binds the coupon and balance row: seven views found by id are set on the holder in the
 * constructor and cleared in unbind. The balance toggle comes from the SwitchButton library, so
 * the layout must use that class for sb_balance. Unbind may run once; a second call throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.kyleduo.switchbutton.SwitchButton

class `NewCheckoutAdapter$CouponBalanceHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.CouponBalanceHolder, view: View) : Unbinder {
  private var target: NewCheckoutAdapter.CouponBalanceHolder? = null

  init {
    this.target = target

    // Both section containers are fetched as plain Views, checked only for existence, not for
    // their class.
    target.mCouponView = Utils.findRequiredView(view, R.id.cl_coupon, "field 'mCouponView'")
    target.mBalanceView = Utils.findRequiredView(view, R.id.cl_balance, "field 'mBalanceView'")
    target.mCouponSelect = Utils.findRequiredViewAsType(view, R.id.tv_coupon_select, "field 'mCouponSelect'", TextView::class.java)
    // The typed lookup casts to SwitchButton; a different class with this id makes construction
    // throw.
    target.mBalanceSwitch = Utils.findRequiredViewAsType(view, R.id.sb_balance, "field 'mBalanceSwitch'", SwitchButton::class.java)
    target.mBalanceIntroIv = Utils.findRequiredViewAsType(view, R.id.iv_balance_intro, "field 'mBalanceIntroIv'", ImageView::class.java)
    target.mTvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'mTvBalance'", TextView::class.java)
    target.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'")
  }

  override fun unbind() {
    // Throws if this binding was already unbound, because the target reference is nulled on the
    // first call.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.mCouponView = null
    target.mBalanceView = null
    target.mCouponSelect = null
    target.mBalanceSwitch = null
    target.mBalanceIntroIv = null
    target.mTvBalance = null
    target.mDivider = null
  }
}
