/*
 * Adapts a layout id and an optional binder factory into the four-argument holder-creation
 * function that the adapter calls.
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

class ItemBindingFactory(
    val layoutId: Int,
    val factory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ViewDataBinding> {
        // Builds a fresh ItemBindingInflater on every call and delegates to it, so each call
        // inflates a new layout and gets its own binder.
        return ItemBindingInflater(layoutId, factory).invoke(adapter, parent, inflater, component)
    }
}
