package com.brimeto.android.ui.comment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder
import unnamed.ItemOrderCommentReviewedBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.lp4

class ItemReviewedViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, lp4?, BindingViewHolder<ItemOrderCommentReviewedBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: lp4?
    ): BindingViewHolder<ItemOrderCommentReviewedBinding> {
        // Each call builds a new ItemReviewedViewBuilderImpl and forwards both constructor values
        // unchanged, so no state carries over between holders.
        return ItemReviewedViewBuilderImpl(layoutId, binderFactory).invoke(adapter, parent, inflater, component)
    }
}
