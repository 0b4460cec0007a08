/*
 * Builds the holder for the unreviewed list section by passing the layout id, optional binder
 * factory and owning fragment to UnreviewedViewBuilderImpl.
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
import unnamed.UnreviewedListBinding

class UnreviewedViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?,
    private val fragment: OrderCommentListFragment
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<UnreviewedListBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<UnreviewedListBinding> {
        // A new Impl is built per call; the fragment travels along so the inner list can get its
        // adapter and view model.
        return UnreviewedViewBuilderImpl(layoutId, binderFactory, fragment).invoke(adapter, parent, inflater, component)
    }
}
