/*
 * Binds the single intro image of the multiple-package row to its holder and clears it on unbind.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCheckoutAdapter$MultiplePackageHolder_ViewBinding` @UiThread constructor(target: NewCheckoutAdapter.MultiplePackageHolder, view: View) : Unbinder {
  private var target: NewCheckoutAdapter.MultiplePackageHolder? = null

  init {
    this.target = target

    target.mIntroIv = Utils.findRequiredViewAsType(view, R.id.iv_package_intro, "field 'mIntroIv'", ImageView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

    this.target = null

    // After this, the holder's field is null and a second unbind throws.
    target.mIntroIv = null
  }
}
