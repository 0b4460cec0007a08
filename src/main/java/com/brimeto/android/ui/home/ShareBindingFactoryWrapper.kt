/*
 * Delegates each call to a fresh ShareBindingFactory built from the same layout id, binder factory
 * and fragment. Every returned holder carries an ImageLoadListener tied to that fragment, just as
 * if the factory were called directly, and one factory object is created per call.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.ItemItemDetailDetailImgBinding
import androidx.databinding.DataBindingComponent

class ShareBindingFactoryWrapper(private val layoutId: Int,
                                 private val binderFactory: BindingFactory<ItemItemDetailDetailImgBinding>?,
                                 private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemItemDetailDetailImgBinding>> {
    override fun invoke(adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
                        component: DataBindingComponent?): BindingViewHolder4<ItemItemDetailDetailImgBinding> {
        return ShareBindingFactory(layoutId, binderFactory, fragment).invoke(adapter, container, inflater, component)
    }
}
