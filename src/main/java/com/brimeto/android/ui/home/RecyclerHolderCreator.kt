package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.BindingFactory
import unnamed.ItemDetailShopHeader2Binding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Builds the billboard holder; every holder it creates shares the fragment's single infoAdapter.
 */
class RecyclerHolderCreator(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailShopHeader2Binding>?,
    private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailShopHeader2Binding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailShopHeader2Binding> {
        // Inflation takes component only when it is non-null.
        val holder = if (component != null) {
            BindingViewHolder4<ItemDetailShopHeader2Binding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder4<ItemDetailShopHeader2Binding>(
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
            detailBillboard.adapter = fragment.infoAdapter
            PagerSnapHelper().attachToRecyclerView(detailBillboard)
            // The listener holds this holder's binding; one listener is added per created holder.
            detailBillboard.addOnScrollListener(
                BillboardScrollListener(this, fragment)
            )
        }
        // Called last, after all wiring above.
        holder.binding.executePendingBindings()
        return holder
    }
}
