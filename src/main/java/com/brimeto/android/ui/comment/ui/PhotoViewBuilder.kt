/*
 * Builds view holders for the photo cell layout by passing the layout id and optional binder
 * factory to PhotoViewBuilderImpl.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.PhotoCellBinding
import unnamed.QuadFunction

class PhotoViewBuilder(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<PhotoCellBinding>>
{
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<PhotoCellBinding> {
        // A new Impl is created on every call; it keeps just these two values, so no state is
        // shared between holders.
        return PhotoViewBuilderImpl(layoutId, binderFactory).invoke(adapter, parent, inflater, component)
    }
}
