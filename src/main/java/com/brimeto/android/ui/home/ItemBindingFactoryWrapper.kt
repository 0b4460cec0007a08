/*
 * Passes each call to a new ItemBindingFactory built from the same layout id and binder factory
 * and returns its holder unchanged. One short-lived factory is allocated for each holder it
 * creates.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ItemBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class ItemBindingFactoryWrapper(private val layoutId: Int,
                                private val binderFactory: BindingFactory<ItemBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemBinding>> {
    override fun invoke(adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
                        component: DataBindingComponent?): BindingViewHolder4<ItemBinding> {
        return ItemBindingFactory(layoutId, binderFactory).invoke(adapter, container, inflater, component)
    }
}
