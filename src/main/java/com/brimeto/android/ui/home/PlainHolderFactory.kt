/*
 * Wraps PlainHolderCreator in the four-argument function type used for holder construction.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder4
import unnamed.BindingFactory
import unnamed.ItemDetailProductQualityBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class PlainHolderFactory(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailProductQualityBinding>?,
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailProductQualityBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailProductQualityBinding> {
        // A throwaway creator is made per call from layoutId and binder; it keeps no state, so
        // delegating this way matches calling the creator directly.
        return PlainHolderCreator(layoutId, binder)
            .invoke(adapter, group, inflater, component)
    }
}
