package com.brimeto.android.ui.home

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder4
import unnamed.DensityUtils
import unnamed.FragmentInflaterHost
import unnamed.GridSpacingDecoration3
import unnamed.BindingFactory
import unnamed.ItemDetailReviewBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import com.blankj.utilcode.util.ScreenUtils
import unnamed.isRtlLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Builds the item detail header holder and connects its recommendation and tag lists to the
 * fragment's shared adapters.
 */
class HeaderHolderCreator(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailReviewBinding>?,
    private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailReviewBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailReviewBinding> {
        val holder = if (component != null) {
            BindingViewHolder4<ItemDetailReviewBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder4<ItemDetailReviewBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false)
            )
        }
        // No view binder is set when binder is null or createBinder returns null.
        binder?.let { b ->
            b.createBinder(adapter, holder)?.also { viewBinder ->
                viewBinder.attachAdapter(adapter)
                viewBinder.attachHolder(holder)
                holder.binding.setVariable(BindingConstants.binder, viewBinder)
            }
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        // Not else-if: an adapter of both kinds gets P0 twice, with the activity last.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // Example: 1080 px wide at 3 px per dp gives (1080 - 84) / 4.5 = 221, so the ratio is
        // "h,1080:221" and a full-width list is 221 px tall.
        holder.binding.apply {
            // Item height chosen so that 4.5 items fill the screen width
            val size = ((ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(28f)) / 4.5).toInt()
            (recommendLayout.detailRecommendTotal.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "h,${ScreenUtils.getScreenWidth()}:$size"
            // The ratio fixes the size, so adapter changes skip re-measuring the list.
            recommendLayout.detailRecommendTotal.setHasFixedSize(true)
            recommendLayout.detailRecommendTotal.adapter = fragment.adapter2
            recommendLayout.detailRecommendTotal.addItemDecoration(
                GridSpacingDecoration3(
                    fragment.requireContext().isRtlLayout(),
                    padding = 2f,
                    borderRectDp = Rect().apply {
                        // Only horizontal insets are set; top and bottom stay 0.
                        left = 12
                        right = 12
                    },
                )
            )
            detailTagPercentTotal.adapter = fragment.tagPercentAdapter
        }
        holder.binding.executePendingBindings()
        return holder
    }
}
