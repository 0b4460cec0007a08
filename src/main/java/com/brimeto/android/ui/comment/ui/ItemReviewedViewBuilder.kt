/*
 * Builds view holders for the reviewed order-comment item layout by passing its layout id and
 * optional binder factory to ItemReviewedViewBuilderImpl.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ItemOrderCommentReviewedBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemReviewedViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemOrderCommentReviewedBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemOrderCommentReviewedBinding> {
        // A new Impl is made per call and keeps only these two values, so nothing carries over
        // between holders.
        return ItemReviewedViewBuilderImpl(layoutId, binderFactory).invoke(adapter, parent, inflater, component)
    }
}
