/*
 * Builds a data-binding view holder for one layout. It inflates the layout, optionally attaches a
 * binder from the factory, picks a lifecycle owner from the adapter's type, and flushes pending
 * bindings before it returns the holder.
 */
package com.brimeto.ordercomment

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup

import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ActivityMetaDataAdapter
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

public class DpdViewHolderCreator(
        val layoutId: Int,
        val bindingFactory: BindingFactory<ViewDataBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, bindingComponent: DataBindingComponent?): BindingViewHolder4<ViewDataBinding> {
        // Inflation uses attachToParent false, so group supplies layout params but does not
        // receive the view. A non-null component is passed on, and otherwise the default component
        // applies.
        val holder = if (bindingComponent != null) {
            BindingViewHolder4(DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, layoutId, group, false, bindingComponent))
        } else {
            BindingViewHolder4(DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, layoutId, group, false))
        }
        // The binder is used only when the factory exists and createBinder returns non-null.
        // Adapter and holder are attached before it is set as ITEM_BINDER.
        bindingFactory?.run {
            val binder = createBinder(adapter, holder)
            if (binder != null) {
                binder.attachAdapter(adapter)
                binder.attachHolder(holder)
                holder.binding.setVariable(BindingConstants.ITEM_BINDER, binder)
            }
        }

        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }
        // This check runs after the fragment check, so an adapter of both types ends with the
        // activity as owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        // Applies the variables now, so the view is current when the holder is returned.
        holder.binding.executePendingBindings()
        return holder
    }
}
