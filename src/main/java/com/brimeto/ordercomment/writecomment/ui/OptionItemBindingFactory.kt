/*
 * Supplies holders for the photo option layout by delegating to a new OptionItemBindingInflater on
 * each call. The layout id and binder factory are passed through unchanged.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import unnamed.MetaDataAdapter
import unnamed.OrderCommentPhotoBinding
import unnamed.QuadFunction

class OptionItemBindingFactory(
    val layoutId: Int,
    val factory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<OrderCommentPhotoBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<OrderCommentPhotoBinding> {
        // The holder comes back typed to OrderCommentPhotoBinding, so layoutId must inflate that
        // binding class.
        return OptionItemBindingInflater(layoutId, factory).invoke(adapter, parent, inflater, component)
    }
}
