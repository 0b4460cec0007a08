/*
 * Fills the address row holder's view fields from its item view when constructed, and clears every
 * one of them in unbind. All seven lookups happen at once in the constructor, so every id must
 * exist in the layout. Unbind can succeed only once per binding.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R
import com.brimeto.android.view.AutoScrollTextLayout

class `NewCheckoutAdapter$AddressHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.AddressHolder, view: View) :
    Unbinder {
  private var target: NewCheckoutAdapter.AddressHolder? = null

  init {
    this.target = target

    // findRequiredView only checks that the id exists and keeps the plain View type; the typed
    // lookups below also check the class.
    target.clShipTip = Utils.findRequiredView(view, R.id.cl_ship_tip, "field 'clShipTip'")
    target.mShipTip =
        Utils.findRequiredViewAsType(view, R.id.layout_ship_tip, "field 'mShipTip'", AutoScrollTextLayout::class.java)
    target.mSoldOut = Utils.findRequiredViewAsType(view, R.id.tv_sold_out, "field 'mSoldOut'", TextView::class.java)
    target.mNameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mNameTv'", TextView::class.java)
    target.mAddressTv = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'mAddressTv'", TextView::class.java)
    target.mWrongTv = Utils.findRequiredViewAsType(view, R.id.tv_wrong, "field 'mWrongTv'", TextView::class.java)
    target.mMobileTv = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'mMobileTv'", TextView::class.java)
  }

  override fun unbind() {
    // Clearing the stored target before nulling the fields means any repeat call takes the throw
    // path above.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.clShipTip = null
    target.mShipTip = null
    target.mSoldOut = null
    target.mNameTv = null
    target.mAddressTv = null
    target.mWrongTv = null
    target.mMobileTv = null
  }
}
