/*
 * Exposes HeaderHolderCreator through the four-argument holder function type, forwarding the
 * fragment it was given.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder4
import unnamed.BindingFactory
import unnamed.ItemDetailReviewBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class HeaderHolderFactory(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailReviewBinding>?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailReviewBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailReviewBinding> {
        // Makes a new creator per call, holding only the three constructor values; the fragment
        // reference lets the holder reach the fragment's adapters.
        return HeaderHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
