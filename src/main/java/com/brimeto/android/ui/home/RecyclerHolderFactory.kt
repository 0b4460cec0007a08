/*
 * Presents RecyclerHolderCreator as the four-argument holder function type, passing the fragment
 * through unchanged.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder4
import unnamed.BindingFactory
import unnamed.ItemDetailShopHeader2Binding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class RecyclerHolderFactory(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailShopHeader2Binding>?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailShopHeader2Binding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailShopHeader2Binding> {
        // Each call builds a new creator from the three constructor values; the creator has no
        // other state, so every holder comes out configured the same way.
        return RecyclerHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
