/*
 * Delegates holder creation to a new ViewHolderCreator built with the same layout id and binder
 * factory on each call, so both classes give identical holders.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import unnamed.ItemWriteCommentPhotoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ViewHolderFactory(private val layoutId: Int, private val binderFactory: BindingFactory<ViewDataBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemWriteCommentPhotoBinding>> {
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup, inflater: LayoutInflater, dataBindingComponent: DataBindingComponent?): BindingViewHolder4<ItemWriteCommentPhotoBinding> {
        // A fresh creator per call carries no state between holders; it only stores the two
        // constructor values.
        return ViewHolderCreator(layoutId, binderFactory).run {
            invoke(adapter, parent, inflater, dataBindingComponent)
        }
    }
}
