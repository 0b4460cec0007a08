package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.ItemBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * 按布局创建ViewHolder，并绑定binder与生命周期
 */
class ItemBindingFactory(private val layoutId: Int,
                         private val binderFactory: BindingFactory<ItemBinding>?)
    : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
        BindingViewHolder4<ItemBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemBinding> {
        // DataBindingUtil.inflate is used when component is non-null, else DataBindingUtil.inflate; requireNonNull throws if either
        // returns null.
        val holder: BindingViewHolder4<ItemBinding> =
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
        // A null binderFactory or binder skips this; the binder is attached and given the holder
        // before it becomes a binding variable.
        binderFactory?.createBinder(adapter, holder)?.let {
            it.attach(adapter)
            it.setHolder(holder)
            holder.binding.setVariable(BindingConstants.binder, it)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }
        // Checked after the fragment case, so an adapter of both types ends up with the activity
        // as owner.
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        // Applies the binder and lifecycle owner now rather than on the next frame.
        holder.binding.executePendingBindings()
        return holder
    }
}
