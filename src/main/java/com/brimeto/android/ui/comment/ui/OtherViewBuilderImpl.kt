/*
 * Inflates any layout as a plain ViewDataBinding, wraps it in a holder, and attaches an optional
 * item binder. It sets the lifecycle owner from the adapter's fragment or activity and applies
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
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class OtherViewBuilderImpl(private val
                                  layoutId: Int,
                                  private val
                                  binderFactory: BindingFactory<ViewDataBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup,
        LayoutInflater, DataBindingComponent?,
        BindingViewHolder4<ViewDataBinding>>
{
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup,
                        inflater: LayoutInflater, component: DataBindingComponent?):
            BindingViewHolder4<ViewDataBinding> {
        // A non-null component chooses the forwarding overload; the view is not attached to
        // parent, and !! throws if no binding comes back.
        val holder = if (component != null)
            BindingViewHolder4(
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent,
                    false, component)!!
            )
        else BindingViewHolder4(
            DataBindingUtil.inflate<ViewDataBinding>(inflater,
                layoutId, parent, false)!!
        )
        // Needs no cast because the holder already has the factory's ViewDataBinding type; skipped
        // when the factory or its binder is null.
        binderFactory?.createBinder(adapter, holder)?.apply {
            attachAdapter(adapter)
            attachHolder(holder)
            holder.binding.setVariable(BindingConstants.itemBinder, this)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        // Comes after the fragment check, so the activity wins for an adapter that is both.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // Flushes bindings immediately so the holder's view is populated when returned.
        holder.binding.executePendingBindings()
        return holder
    }
}
