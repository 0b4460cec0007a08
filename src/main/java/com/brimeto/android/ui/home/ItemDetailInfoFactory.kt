/*
 * Info rows are created through this factory. Every call constructs a new ItemDetailInfoInflater
 * from the stored layout id and optional binder factory, then delegates the whole inflate-and-bind
 * step to it.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.ItemDetailInfoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemDetailInfoFactory(private val layoutId: Int, private val binderFactory: BindingFactory<ItemDetailInfoBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailInfoBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?):  BindingViewHolder4<ItemDetailInfoBinding> {
        // No inflater is reused, so nothing is shared between holders created by separate calls.
        return ItemDetailInfoInflater(layoutId, binderFactory).invoke(adapter, group, inflater, component)
    }
}
