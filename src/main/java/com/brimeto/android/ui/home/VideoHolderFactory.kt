/*
 * Hands out VideoHolderCreator results through the four-argument holder function type, carrying
 * the fragment along.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder4
import unnamed.BindingFactory
import unnamed.ItemItemDetailHeaderBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class VideoHolderFactory(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemItemDetailHeaderBinding>?,
    private val fragment: ItemDetailFragment2
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemItemDetailHeaderBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemItemDetailHeaderBinding> {
        // A creator is built per call from layoutId, binder and fragment; as it keeps nothing
        // else, each call behaves like a direct creator invoke.
        return VideoHolderCreator(layoutId, binder, fragment)
            .invoke(adapter, group, inflater, component)
    }
}
