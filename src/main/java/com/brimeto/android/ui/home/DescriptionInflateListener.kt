/*
 * Binds the new-user coupon layout when its stub inflates, then defers a line-count check on the
 * follow-and-shop text until that view has been laid out.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import unnamed.ItemDetailActivityNewUserCouponBinding
import unnamed.OnLayoutRunner
import androidx.databinding.ViewStubProxy

class DescriptionInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val fragment: ItemDetailFragment2
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val binding = stubHolder.binding as? ItemDetailActivityNewUserCouponBinding
                ?: return
        binding.itemDetail= info
        binding.viewModel = fragment.detailViewModel
        binding.lifecycleOwner = fragment.viewLifecycleOwner

        // A text view's line count only exists after layout, so the check is queued to run then
        // instead of being read here.
        OnLayoutRunner.runOnLayout(binding.tvFollowAndShop, DescriptionLineCheckRunnable(binding.tvFollowAndShop, binding))
    }
}
