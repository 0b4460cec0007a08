/*
 * Builds factory lambdas that inflate a data-binding layout and wrap it in a BoundHolder for an
 * adapter to create holders with. Each lambda inflates with the DataBindingComponent when one is
 * given, binds optional common handlers to the adapter and holder and stores them under BR.S,
 * gives fragment or activity adapters' lifecycle owner to the binding, runs the caller's extra
 * setup, then flushes pending bindings. The two builders differ only in whether extra setup
 * receives the binding or the whole holder.
 */
package com.brimeto.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.brimeto.android.adapter.common.ActivityFuncAdapter
import com.brimeto.android.adapter.common.BaseFuncAdapter
import com.brimeto.android.adapter.common.BoundHolder
import com.brimeto.android.adapter.common.CommonHandlersFactory
import com.brimeto.android.adapter.common.FragmentFuncAdapter

/**
 * Arguments are the owning adapter, the parent view group, the inflater and an optional binding
 * component.
 */
typealias BoundHolderBuilderFunc<B> = (BaseFuncAdapter, ViewGroup, LayoutInflater, DataBindingComponent?) -> BoundHolder<B>

inline fun <reified B : ViewDataBinding> buildBoundHolderFunc(
    @LayoutRes layoutId: Int,
    commonHandlersFactory: CommonHandlersFactory<B>? = null,
    crossinline extraFunc: (B.() -> Unit) = {}
): BoundHolderBuilderFunc<B> = { adapter, parent, inflater, component ->
    val binding: B = if (component != null) {
        // Passing false uses parent's layout params without adding the inflated view to it.
        DataBindingUtil.inflate(inflater, layoutId, parent, false, component)
    } else {
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
    }

    val holder = BoundHolder(binding)

    // Handlers get the adapter and holder, then are exposed to the layout
    commonHandlersFactory?.create(adapter, holder)?.let {
        it.bindAdapter(adapter)
        it.bindHolder(holder)

        holder.binding.setVariable(BR.S, it)
    }

    if (adapter is FragmentFuncAdapter) {
        // With a lifecycle owner set, LiveData bound in the layout updates while that owner is
        // active.
        binding.setLifecycleOwner(adapter.lifecycleOwner)
    }
    if (adapter is ActivityFuncAdapter) {
        binding.setLifecycleOwner(adapter.lifecycleOwner)
    }

    binding.extraFunc()

    binding.executePendingBindings()

    holder
}

/**
 * Same steps as buildBoundHolderFunc, but extraFunc runs on the holder, so it can reach holder
 * members beyond the binding.
 */
inline fun <reified B : ViewDataBinding> buildBoundHolderFuncRaw(
    @LayoutRes layoutId: Int,
    commonHandlersFactory: CommonHandlersFactory<B>? = null,
    crossinline extraFunc: (BoundHolder<B>.() -> Unit) = {}
): BoundHolderBuilderFunc<B> = { adapter, parent, inflater, component ->
    val binding: B = if (component != null) {
        DataBindingUtil.inflate(inflater, layoutId, parent, false, component)
    } else {
        DataBindingUtil.inflate(inflater, layoutId, parent, false)
    }

    val holder = BoundHolder(binding)

    // Handlers get the adapter and holder, then are exposed to the layout
    commonHandlersFactory?.create(adapter, holder)?.let {
        it.bindAdapter(adapter)
        it.bindHolder(holder)

        holder.binding.setVariable(BR.S, it)
    }

    if (adapter is FragmentFuncAdapter) {
        binding.setLifecycleOwner(adapter.lifecycleOwner)
    }
    if (adapter is ActivityFuncAdapter) {
        binding.setLifecycleOwner(adapter.lifecycleOwner)
    }

    holder.extraFunc()

    binding.executePendingBindings()

    holder
}
