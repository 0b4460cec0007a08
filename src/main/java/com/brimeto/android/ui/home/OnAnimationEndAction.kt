/*
 * Hides the animated wish view and shows the static wish drawable on an enabled button.
 */
package com.brimeto.android.ui.home

import android.view.View
import com.fd.mod.itemdetail.ItemDetailResources

internal fun ItemDetailFragment2.onAnimationEndAction() {
    binding.apply {
        ivWishLottie.visibility = View.GONE
        ivWish.setImageResource(ItemDetailResources.drawable.slt_detail_wish_2)
        ivWish.isEnabled = true
    }
}
