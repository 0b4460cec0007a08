/*
 * Builds a data-bound view holder for one item layout: it inflates the layout under the parent
 * without attaching it, optionally wires in a binder made by the factory, sets a lifecycle owner
 * from the adapter, and runs pending bindings before returning the holder.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.FragmentInflaterHost
import unnamed.ItemWriteCommentPhotoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ViewHolderCreator(private val layoutId: Int, private val binderFactory: BindingFactory<ViewDataBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemWriteCommentPhotoBinding>> {
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup, inflater: LayoutInflater, dataBindingComponent: DataBindingComponent?): BindingViewHolder4<ItemWriteCommentPhotoBinding> {
        // A non-null component is passed to inflation so its binding adapters are used; otherwise
        // the default component applies.
        val holder = if (dataBindingComponent != null) {
            BindingViewHolder4<ItemWriteCommentPhotoBinding>(DataBindingUtil.inflate(inflater, layoutId, parent, false, dataBindingComponent))
        } else {
            BindingViewHolder4<ItemWriteCommentPhotoBinding>(DataBindingUtil.inflate(inflater, layoutId, parent, false))
        }
        binderFactory?.let {
            val binder = it.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)
            // The factory may return no binder, and then no binder variable is set here.
            if (binder != null) {
                binder.attachAdapter(adapter)
                binder.attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
                holder.binding.setVariable(BindingConstants.binder, binder)
            }
        }
        // The lifecycle owner is only set when the adapter can provide one
        (adapter as? FragmentInflaterHost)?.let { holder.binding.setLifecycleOwner(it.fragment) }
        (adapter as? ActivityMetaDataAdapter)?.let { holder.binding.setLifecycleOwner(it.activity) }
        // Executing pending bindings now fills the views before the holder is returned rather than
        // on the next frame.
        holder.binding.executePendingBindings()
        return holder
    }
}
