/*
 * Builds an info row: it inflates the layout with data binding, wraps it in a holder and
 * optionally installs a factory-made binder as the vm variable. The lifecycle owner is taken from
 * the adapter's fragment or activity. Pending bindings are executed before the holder is handed
 * back.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.FragmentInflaterHost
import unnamed.ItemDetailInfoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class ItemDetailInfoInflater(private val layoutId: Int, private val binderFactory: BindingFactory<ItemDetailInfoBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailInfoBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?): BindingViewHolder4<ItemDetailInfoBinding> {
        // The component-aware inflate overload is used only when a component is passed. The view
        // is not attached to group, which only provides layout params.
        val holder: BindingViewHolder4<ItemDetailInfoBinding> = component?.let {
            BindingViewHolder4(DataBindingUtil.inflate(inflater, layoutId, group, false, component))
        } ?: BindingViewHolder4(DataBindingUtil.inflate(inflater, layoutId, group, false))
        // When either the factory or its result is null, the row has no vm variable set here.
        binderFactory?.createBinder(adapter, holder)?.also {
            it.attachAdapter(adapter)
            it.attachHolder(holder)
            holder.binding.setVariable(BindingConstants.vm, it)
        }

        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        if (adapter is ActivityMetaDataAdapter) {
            // Because this runs second, the activity wins over the fragment if the adapter
            // implements both host types.
            holder.binding.setLifecycleOwner(adapter.activity)
        }

        holder.binding.apply {

        }

        // Flushes bindings immediately so the holder leaves with bound values.
        holder.binding.executePendingBindings()
        return holder
    }
}
