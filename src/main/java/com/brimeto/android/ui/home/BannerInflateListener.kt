/*
 * Fills the prime price layout once its view stub inflates. Item info, the fragment's view model
 * and its view lifecycle owner go into the binding, and the whole inflated root gets a time-limit
 * activity click listener.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.ItemDetailPrimePriceBinding
import androidx.databinding.ViewStubProxy

class BannerInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val fragment: ItemDetailFragment2,
        private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        // If the stub holds any other binding type, nothing is bound and no click listener is set.
        val binding = stubHolder.binding as? ItemDetailPrimePriceBinding
                ?: return
        binding.itemDetailInfo= info
        binding.viewModel = fragment.detailViewModel
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        binding.root.setOnClickListener(TimeLimitActClickListener(act, fragment))
    }
}
