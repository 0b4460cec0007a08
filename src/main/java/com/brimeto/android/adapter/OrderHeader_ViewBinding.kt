/*
 * Binds the ship-from and status text views of an order header row to
 * OrderListAdapter.OrderHeader, and unbind releases the target once.
 */
package com.brimeto.android.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.brimeto.android.R

internal class `OrderListAdapter$OrderHeader_ViewBinding` : Unbinder {
    private var target: OrderListAdapter.OrderHeader? = null

    @UiThread
    constructor(target: OrderListAdapter.OrderHeader, source: View?) {
        this.target = target
        target.mShipFrom =
            Utils.findRequiredViewAsType<TextView>(source, R.id.tv_ship_from, "field 'mShipFrom'", TextView::class.java)
        // The status view comes from id tv_pay_status in the header layout; if that id is missing,
        // construction throws with the field text.
        target.mStatusTv = Utils.findRequiredViewAsType<TextView>(source, R.id.tv_pay_status, "field 'mStatusTv'", TextView::class.java)
    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // lateinit view properties cannot be set back to null from Kotlin
    }
}
