/*
 * Inflates a data-binding layout for a RecyclerView row, wires the optional binder, assigns a
 * lifecycle owner from the adapter and executes pending bindings. It then returns the holder typed
 * to OrderCommentPhotoBinding. The steps match ItemBindingInflater; only the result type differs.
 */
package com.brimeto.ordercomment.writecomment.ui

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
import unnamed.MetaDataAdapter
import unnamed.OrderCommentPhotoBinding
import unnamed.QuadFunction

class OptionItemBindingInflater(
    val layoutId: Int,
    val factory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<OrderCommentPhotoBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<OrderCommentPhotoBinding> {
        // attachToParent is false because RecyclerView adds the row view itself.
        val viewHolder =
            if (component != null)
                BindingViewHolder4(
                    DataBindingUtil.inflate(inflater, layoutId, parent, false, component)!!
                )
            else
                BindingViewHolder4(
                    DataBindingUtil.inflate(inflater, layoutId, parent, false)!!
                )

        // Skipped entirely when factory is null or returns null, and the layout's binder variable
        // then stays unset.
        val binder = factory?.createBinder(adapter, viewHolder)
        // The binder is attached to the adapter and the holder, and is then handed to the layout as its binder
        // variable.
        binder?.apply {
            attachAdapter(adapter)
            attachHolder(viewHolder)
            viewHolder.binding.setVariable(BindingConstants.binder, this)
        }

        // Checked in this order, so an adapter of both kinds ends up with the activity as owner.
        if (adapter is FragmentInflaterHost) {
            viewHolder.binding.lifecycleOwner = adapter.fragment
        }
        if (adapter is ActivityMetaDataAdapter) {
            viewHolder.binding.lifecycleOwner = adapter.activity
        }
        viewHolder.binding?.apply {
            executePendingBindings()
        }
        // The cast is unchecked because of erasure. If layoutId inflates another binding class,
        // nothing fails here; the error appears only where the binding is used as
        // OrderCommentPhotoBinding.
        @Suppress("UNCHECKED_CAST")
        return viewHolder as BindingViewHolder4<OrderCommentPhotoBinding>
    }
}
