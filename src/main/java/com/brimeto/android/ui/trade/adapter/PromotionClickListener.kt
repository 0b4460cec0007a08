/*
 * On click, asks the handler to resolve a link for the stored promotion and opens it with
 * Navigator from the owning adapter's context, which must be an Activity or the cast throws.
 */
package com.brimeto.android.ui.trade.adapter

import android.app.Activity
import android.view.View
import com.brimeto.android.ui.trade.helper.PromotionHandler
import com.fd.mod.trade.model.cart.PromotionDTO
import com.brimeto.android.util.Navigator

class PromotionClickListener(
    private val dto: PromotionDTO,
    private val holder: NewCartAdapter.ActivityPromotionHolder,
    private val position: Int,
    private val handler: PromotionHandler
) : View.OnClickListener {
    override fun onClick(v: View) {
        Navigator.open(holder.adapter.mContext as Activity, handler.resolveLink(dto))
    }
}
