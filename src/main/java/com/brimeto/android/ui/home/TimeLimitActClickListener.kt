/*
 * Handles taps on a time-limited activity block, first disabling further clicks on the view
 * through disableClickFor. An activity with a client URL opens that route. Otherwise, one with a
 * tips background image shows the price dialog.
 */
package com.brimeto.android.ui.home

import android.text.TextUtils
import android.view.View
import com.brimeto.android.model.item.DetailActInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.RouteRegistry
import unnamed.disableClickFor

class TimeLimitActClickListener(
    private val act: DetailTimeLimitAct1,
    private val fragment: ItemDetailFragment2
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.disableClickFor()
        // Any other DetailTimeLimitAct1 type, or an activity with neither a URL nor an image, does
        // nothing past the click block.
        if (act is DetailActInfo) {
            if (!act.clientUrl.isNullOrBlank()) {
                val route = RouteRegistry.resolvePath(act.clientUrl)
                route.open(fragment.requireContext())
            } else if (!TextUtils.isEmpty(act.docConfig?.tipsBgImg)) {
                fragment.showPrimePriceDialog()
            }
        }
    }
}
