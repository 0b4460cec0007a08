package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder
import unnamed.ItemBinder
import unnamed.ItemDetailGridBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.DataBindingComponent

/**
 * Creates a fresh GridHolderCreator per call; only layoutId and binder are kept.
 */
class GridHolderFactory(
    private val layoutId: Int,
    private val binder: ItemBinder?,
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder<ItemDetailGridBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder<ItemDetailGridBinding> {
        // Arguments are forwarded unchanged.
        return GridHolderCreator(layoutId, binder).invoke(adapter, group, inflater, component)
    }
}
