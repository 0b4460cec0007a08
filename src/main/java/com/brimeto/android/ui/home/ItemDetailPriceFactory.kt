/*
 * Price rows are created through this factory, typed with ItemDetailFaqBinding. Each call makes a
 * new ItemDetailPriceInflater from the stored layout id and binder factory and returns whatever
 * holder it produces.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.ItemDetailFaqBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemDetailPriceFactory(private val layoutId: Int, private val binderFactory: BindingFactory<ItemDetailFaqBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailFaqBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?):  BindingViewHolder4<ItemDetailFaqBinding> {
        // A fresh inflater each time means the factory itself keeps only the two constructor
        // values.
        return ItemDetailPriceInflater(layoutId, binderFactory).invoke(adapter, group, inflater, component)
    }
}
