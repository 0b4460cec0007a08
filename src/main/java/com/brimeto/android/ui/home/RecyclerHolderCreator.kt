package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.t
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder
import unnamed.FragmentInflaterHost
import unnamed.ItemBinder
import unnamed.ItemDetailBillboardBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.lp4
import unnamed.op4

/**
 * Builds the billboard holder; every holder it creates shares the fragment's single infoAdapter.
 */
class RecyclerHolderCreator(
    private val layoutId: Int,
    private val binder: ItemBinder?,
    private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, lp4?, BindingViewHolder<ItemDetailBillboardBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: lp4?
    ): BindingViewHolder<ItemDetailBillboardBinding> {
        // Inflation takes component only when it is non-null.
        val holder = if (component != null) {
            BindingViewHolder<ItemDetailBillboardBinding>(
                op4.k(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder<ItemDetailBillboardBinding>(
                op4.j(inflater, layoutId, group, false)
            )
        }
        // Nothing is attached when binder is null or createBinder returns null.
        binder?.let { b ->
            b.createBinder(adapter, holder)?.also { viewBinder ->
                viewBinder.attachAdapter(adapter)
                viewBinder.attachHolder(holder)
                holder.binding.B1(BindingConstants.binder, viewBinder)
            }
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.P0(adapter.fragment)
        }
        // Separate checks: an adapter of both kinds gets P0 twice, with the activity last.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.P0(adapter.activity)
        }
        holder.binding.apply {
            detailBillboard.adapter = fragment.infoAdapter
            t().attachToRecyclerView(detailBillboard)
            // The listener holds this holder's binding; one listener is added per created holder.
            detailBillboard.addOnScrollListener(
                BillboardScrollListener(this, fragment)
            )
        }
        // Called last, after all wiring above.
        holder.binding.r()
        return holder
    }
}
