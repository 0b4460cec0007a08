/*
 * Binds the package header's one text view to its holder and clears it on unbind.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCheckoutAdapter$PackageHeaderHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.PackageHeaderHolder, view: View) : Unbinder {
  private var target: NewCheckoutAdapter.PackageHeaderHolder? = null

  init {
    this.target = target

    // The field mWarehouse takes the view with id tv_package.
    target.mWarehouse = Utils.findRequiredViewAsType(view, R.id.tv_package, "field 'mWarehouse'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    target.mWarehouse = null
  }
}
