/*
 * Wraps a PlainItemBindingInflater in the QuadFunction shape this item factory type needs, with
 * index and factory fixed at construction. Each invoke builds a fresh inflater from those two
 * values, passes the adapter, parent, inflater and binding component to it unchanged, and returns
 * its view holder.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class CommentItemFactory(
    private val index: Int,
    private val factory: BindingFactory<ViewDataBinding>
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent, BindingViewHolder4<ViewDataBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        binding: DataBindingComponent
    ): BindingViewHolder4<ViewDataBinding> {
        return PlainItemBindingInflater(index, factory).invoke(adapter, parent, inflater, binding)
    }
}
