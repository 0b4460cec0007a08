/*
 * Inflates the photo cell layout into a PhotoCellBinding, wraps it in a holder, and attaches an
 * item binder when the factory yields one. It then sets a lifecycle owner from the adapter's host
 * and applies bindings before returning.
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
import unnamed.MetaDataAdapter
import unnamed.PhotoCellBinding
import unnamed.QuadFunction

class PhotoViewBuilderImpl(private val
                                  layoutId: Int,
                                  private val
                                  binderFactory: BindingFactory<ViewDataBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup,
        LayoutInflater, DataBindingComponent?,
        BindingViewHolder4<PhotoCellBinding>>
{
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup,
                        inflater: LayoutInflater, component: DataBindingComponent?):
            BindingViewHolder4<PhotoCellBinding> {
        // With a component the forwarding overload is used; the view stays detached from parent,
        // and !! throws if inflation returns no binding.
        val holder = if (component != null)
            BindingViewHolder4(
                DataBindingUtil.inflate<PhotoCellBinding>(inflater, layoutId, parent,
                    false, component)!!
            )
        else BindingViewHolder4(
            DataBindingUtil.inflate<PhotoCellBinding>(inflater,
                layoutId, parent, false)!!
        )
        // The unchecked cast fits the holder to the factory's ViewDataBinding type; the binder is
        // stored as itemBinder only when factory and binder are non-null.
        binderFactory?.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)?.apply {
            attachAdapter(adapter)
            attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
            holder.binding.setVariable(BindingConstants.itemBinder, this)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        // Set after the fragment case, so an adapter that is both keeps the activity as owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // Runs pending bindings now so the returned cell already shows bound data.
        holder.binding.executePendingBindings()
        return holder
    }
}
