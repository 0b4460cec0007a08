/*
 * Builds the holder for the reviewed list section by passing the layout id, optional binder
 * factory and owning fragment to ReviewedViewBuilderImpl.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.ReviewedListBinding

class ReviewedViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?,
    private val fragment: OrderCommentListFragment
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ReviewedListBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ReviewedListBinding> {
        // A new Impl is made per call; the fragment is passed on so the nested list can reach its
        // adapter and view model.
        return ReviewedViewBuilderImpl(layoutId, binderFactory, fragment).invoke(adapter, parent, inflater, component)
    }
}
