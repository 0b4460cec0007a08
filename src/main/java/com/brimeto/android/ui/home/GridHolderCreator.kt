package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.BindingFactory
import unnamed.ItemDetailSizeChartBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Holder for ItemDetailSizeChartBinding; it takes no fragment and adds only the shared binder and host
 * wiring.
 */
class GridHolderCreator(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailSizeChartBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailSizeChartBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailSizeChartBinding> {
        val holder = if (component != null) {
            BindingViewHolder4<ItemDetailSizeChartBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder4<ItemDetailSizeChartBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false)
            )
        }
        // Nothing is attached when binder is null or createBinder returns null.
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
        // Separate checks: an adapter of both kinds gets P0 twice, with the activity last.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        holder.binding.apply {
        }
        // Called last, after binder and host are set.
        holder.binding.executePendingBindings()
        return holder
    }
}
