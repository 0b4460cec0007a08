package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder
import unnamed.ItemBinder
import unnamed.ItemDetailBillboardBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.DataBindingComponent

/**
 * Creates a fresh RecyclerHolderCreator per call; layoutId, binder and fragment are fixed at
 * construction.
 */
class RecyclerHolderFactory(
    private val layoutId: Int,
    private val binder: ItemBinder?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder<ItemDetailBillboardBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder<ItemDetailBillboardBinding> {
        // All four arguments are forwarded unchanged.
        return RecyclerHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
