/*
 * Fills the prime price row when its ViewStub inflates, with the item, the fragment's detail view
 * model and its view lifecycle, and sends taps to TimeLimitActClickListener with act.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import androidx.databinding.ViewStubProxy
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.ItemDetailPrimePriceBinding

/** Binds the prime price row once its stub inflates, as the overview does for an inflated one. */
class PrimePriceInflateListener(
    private val stubHolder: ViewStubProxy,
    private val info: ItemDetailInfo,
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        // If the proxy has no binding, or one of another type, the row stays unbound.
        val binding = stubHolder.binding as? ItemDetailPrimePriceBinding ?: return
        binding.itemDetailInfo = info
        binding.viewModel = fragment.detailViewModel
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        binding.root.setOnClickListener(TimeLimitActClickListener(act, fragment))
    }
}
