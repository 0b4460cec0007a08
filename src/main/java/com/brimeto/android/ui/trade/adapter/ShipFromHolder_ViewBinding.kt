/*
 * Binds the ShipFromHolder's label and check icon into the holder on construction and clears both
 * in unbind(), which throws once the bindings are already cleared.
 */
package com.brimeto.android.ui.trade.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

class `NewCartAdapter$ShipFromHolder_ViewBinding` @UiThread constructor(
        private var target: NewCartAdapter.ShipFromHolder?, view: View) : Unbinder {

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.mTvShip = null
        target.mCheck = null
    }

    init {
        target!!.mTvShip = Utils.findRequiredViewAsType(view, R.id.tv_ship_from, "field 'mTvShip'", TextView::class.java)
        // iv_check is looked up as an ImageView, so that id in this layout must hold one.
        target!!.mCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'mCheck'", ImageView::class.java)
    }
}
