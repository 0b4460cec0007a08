/*
 * Binds the address-empty row: the constructor finds its views in the item view and stores them on
 * the holder, and unbind nulls those fields again.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.brimeto.android.view.AutoScrollTextLayout

class `NewCheckoutAdapter$AddressEmptyHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.AddressEmptyHolder, view: View) : Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws instead of clearing twice.
   */
  private var target: NewCheckoutAdapter.AddressEmptyHolder? = null

  init {
    this.target = target

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is of another class.
    target.mAddAddressTv = Utils.findRequiredViewAsType(view, R.id.tv_add_address, "field 'mAddAddressTv'", TextView::class.java)
    target.mShipTipLayout = Utils.findRequiredViewAsType(view, R.id.cl_ship_tip, "field 'mShipTipLayout'", ConstraintLayout::class.java)
    target.mShipTip = Utils.findRequiredViewAsType(view, R.id.layout_ship_tip, "field 'mShipTip'", AutoScrollTextLayout::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.mAddAddressTv = null
    target.mShipTipLayout = null
    target.mShipTip = null
  }
}
