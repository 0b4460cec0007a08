package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder
import unnamed.ItemBinder
import unnamed.ItemDetailVideoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.DataBindingComponent

/**
 * Creates a fresh VideoHolderCreator per call; layoutId, binder and fragment are fixed at
 * construction.
 */
class VideoHolderFactory(
    private val layoutId: Int,
    private val binder: ItemBinder?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder<ItemDetailVideoBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder<ItemDetailVideoBinding> {
        // All four arguments are forwarded unchanged.
        return VideoHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
