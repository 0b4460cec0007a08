/*
 * Inflates the reviewed item layout into a binding and wraps it in a holder. It then attaches an
 * item binder when one is produced, takes the lifecycle owner from the adapter's host, and flushes
 * bindings before returning.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.ItemOrderCommentReviewedBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemReviewedViewBuilderImpl(private val
                                  layoutId: Int,
                                  private val
                                  binderFactory: BindingFactory<ViewDataBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup,
        LayoutInflater, DataBindingComponent?,
        BindingViewHolder4<ItemOrderCommentReviewedBinding>>
{
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup,
                        inflater: LayoutInflater, component: DataBindingComponent?):
            BindingViewHolder4<ItemOrderCommentReviewedBinding> {
        // A non-null component selects the overload that forwards it; attachToParent is false, so
        // parent only supplies layout params, and !! throws if inflation yields no binding.
        val holder = if (component != null)
            BindingViewHolder4(
                DataBindingUtil.inflate<ItemOrderCommentReviewedBinding>(inflater, layoutId, parent,
                    false, component)!!
            )
        else BindingViewHolder4(
            DataBindingUtil.inflate<ItemOrderCommentReviewedBinding>(inflater,
                layoutId, parent, false)!!
        )
        // Runs only when a factory is set and returns a binder; the unchecked cast fits the holder
        // to the factory's ViewDataBinding type, and the binder becomes the layout's itemBinder
        // variable.
        binderFactory?.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)?.apply {
            attachAdapter(adapter)
            attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
            holder.binding.setVariable(BindingConstants.itemBinder, this)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        // Checked after the fragment case, so an adapter that is both ends with the activity as
        // owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // Applies bindings now rather than on the next frame, so the returned view already shows
        // its values.
        holder.binding.executePendingBindings()
        return holder
    }
}
