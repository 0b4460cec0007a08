/*
 * Creates a view holder for a banner row of a MetaDataAdapter. It inflates the layout without
 * attaching it to the container, lets the optional binder factory hook a binder to the adapter and
 * holder and expose it to the layout, takes a lifecycle owner from the adapter, then runs the
 * pending bindings. Each call makes a new holder and binder, and nothing is shared between calls.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.BannerBinding
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * 按布局创建ViewHolder，并绑定binder与生命周期
 */
class BannerBindingFactory(private val layoutId: Int,
                           private val binderFactory: BindingFactory<BannerBinding>?)
    : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
        BindingViewHolder4<BannerBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<BannerBinding> {
        // DataBindingUtil.inflate is used when component is non-null, else DataBindingUtil.inflate; requireNonNull throws if either
        // returns null.
        val holder: BindingViewHolder4<BannerBinding> =
            if (component != null) {
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate(
                            inflater, layoutId, container, false, component
                        )
                    )
                )
            } else {
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate(
                            inflater, layoutId, container, false
                        )
                    )
                )
            }
        // With no factory, or when createBinder returns null, the layout's binder variable is left
        // unset.
        binderFactory?.createBinder(adapter, holder)?.let {
            it.attach(adapter)
            it.setHolder(holder)
            holder.binding.setVariable(BindingConstants.binder, it)
        }
        // Both checks run, so an adapter of both kinds ends with its activity as owner, and one of
        // neither kind gets no owner.
        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        // Applies the binder and owner now, so the holder is fully bound when it is returned.
        holder.binding.executePendingBindings()
        return holder
    }
}
