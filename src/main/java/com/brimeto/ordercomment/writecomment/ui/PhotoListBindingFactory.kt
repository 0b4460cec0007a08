/*
 * Adapts the review SKU row layout, a binder factory and the owning WriteOrderCommentFragment into
 * the holder-creation function the adapter uses.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import unnamed.MetaDataAdapter
import unnamed.OrderCommentReviewSkuItemBinding
import unnamed.QuadFunction

class PhotoListBindingFactory(
    val layoutId: Int,
    val factory: BindingFactory<ViewDataBinding>?,
    val fragment: WriteOrderCommentFragment
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<OrderCommentReviewSkuItemBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<OrderCommentReviewSkuItemBinding> {
        // Each call builds a new PhotoListBindingInflater with the same fragment, so every row's
        // photo list and comment field are set up against that one fragment.
        return PhotoListBindingInflater(layoutId, factory, fragment).invoke(adapter, parent, inflater, component)
    }
}
