package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder
import unnamed.ItemBinder
import unnamed.ItemDetailHeaderBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.DataBindingComponent

/**
 * Each call creates a new HeaderHolderCreator, so no holder state carries over between
 * invocations.
 */
class HeaderHolderFactory(
    private val layoutId: Int,
    private val binder: ItemBinder?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder<ItemDetailHeaderBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder<ItemDetailHeaderBinding> {
        // All four arguments are forwarded unchanged.
        return HeaderHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
