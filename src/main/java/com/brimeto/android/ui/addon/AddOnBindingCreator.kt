/*
 * Adapts AddOnBindingFactory to the four-argument QuadFunction shape, building a factory from the
 * stored layout id and optional binding factory.
 */
package com.brimeto.android.ui.addon

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ItemAddOnSearchGoodBinding as AddOnItemBinding
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class AddOnBindingCreator(
    private val layoutId: Int,
    private val bindingFactory: BindingFactory<AddOnItemBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<AddOnItemBinding>> {

    @Override
    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?): BindingViewHolder4<AddOnItemBinding> {
        // No state is kept between calls: each invoke creates a new factory and discards it, so
        // the holder depends only on the constructor values and the arguments.
        return AddOnBindingFactory(layoutId, bindingFactory).invoke(adapter, group, inflater, component)
    }
}
