/*
 * Forwards each call to a new RecommendBindingFactory made from the same layout id, binder factory
 * and fragment. Each created holder therefore also becomes the fragment's couponHolder, exactly as
 * with that factory, and one throwaway factory object is allocated per call.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ItemDetailDataBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class RecommendBindingFactoryWrapper(private val layoutId: Int,
                                     private val binderFactory: BindingFactory<ItemDetailDataBinding>?,
                                     private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailDataBinding>> {
    override fun invoke(adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
                        component: DataBindingComponent?): BindingViewHolder4<ItemDetailDataBinding> {
        return RecommendBindingFactory(layoutId, binderFactory, fragment).invoke(adapter, container, inflater, component)
    }
}
