package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.BindingFactory
import unnamed.ItemItemDetailHeaderBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Builds the video holder and hooks detailVideoTotal's release callback to the fragment.
 */
class VideoHolderCreator(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemItemDetailHeaderBinding>?,
    private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemItemDetailHeaderBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemItemDetailHeaderBinding> {
        val holder = if (component != null) {
            BindingViewHolder4<ItemItemDetailHeaderBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder4<ItemItemDetailHeaderBinding>(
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
            // The listener gets this binding, so each holder's callback targets its own views.
            detailVideoTotal.setReleaseCallback(
                DragReleaseListener(fragment, this)
            )
        }
        holder.binding.executePendingBindings()
        return holder
    }
}
