/*
 * Builds view holders with a generic ViewDataBinding for the given layout by passing the layout id
 * and optional binder factory to OtherViewBuilderImpl.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class OtherViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ViewDataBinding> {
        // A new Impl is made per call and holds only these two values, so each holder is built
        // independently.
        return OtherViewBuilderImpl(layoutId, binderFactory).invoke(adapter, parent, inflater, component)
    }
}
