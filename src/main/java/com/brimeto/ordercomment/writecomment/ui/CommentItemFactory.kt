package com.brimeto.ordercomment.writecomment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder
import unnamed.DataBindingComponent
import unnamed.ItemBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

/**
 * A new PlainItemBindingInflater is built on every call, so this class holds only index and
 * factory between calls.
 */
class CommentItemFactory(
    private val index: Int,
    private val factory: BindingFactory<ItemBinding>
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent, BindingViewHolder<ItemBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        binding: DataBindingComponent
    ): BindingViewHolder<ItemBinding> {
        return PlainItemBindingInflater(index, factory).invoke(adapter, parent, inflater, binding)
    }
}
