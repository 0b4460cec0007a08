/*
 * Banner rows are created through this factory. Each call builds a fresh ItemDetailBannerInflater
 * with the same layout id and optional binder factory, and hands all inflation and binding to it.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.ItemDetailBannerBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemDetailBannerFactory(private val layoutId: Int, private val binderFactory: BindingFactory<ItemDetailBannerBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailBannerBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?):  BindingViewHolder4<ItemDetailBannerBinding> {
        // A new inflater per call carries no state from one row to the next; the returned holder
        // has already run its pending bindings.
        return ItemDetailBannerInflater(layoutId, binderFactory).invoke(adapter, group, inflater, component)
    }
}
