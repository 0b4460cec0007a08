/*
 * Builds render lambdas that push one position's data into a BoundHolder's binding. Each sets
 * BR.h0 to the adapter's itemCount and BR.D0 to the position, then calls executePendingBindings so
 * views update at once. The item variants store the item under BR.c0 and run extraFunc before the
 * flush; boundHolderRenderFunc instead sets an arbitrary map of variables.
 */
package com.brimeto.android.adapter

import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.brimeto.android.adapter.common.BaseFuncAdapter
import com.brimeto.android.adapter.common.BoundHolder

const val DATA_BOUND_VIEW_HOLDER = "DataBoundViewHolder"

fun <B : ViewDataBinding, DATA> boundHolderItemRenderFunc(
    extraFunc: (B.() -> Unit)? = null
): ((BoundHolder<B>, BaseFuncAdapter, Int, DATA) -> Unit) = { holder, renderer, position, data ->
    // Delegates to the raw variant, applying extraFunc to the holder's binding
    boundHolderItemRenderFuncRaw<B, DATA> { extraFunc?.invoke(binding) }
        .invoke(holder, renderer, position, data)
}

fun <B : ViewDataBinding, DATA> boundHolderItemRenderFuncRaw(
    extraFunc: (BoundHolder<B>.() -> Unit)? = null
): ((BoundHolder<B>, BaseFuncAdapter, Int, DATA) -> Unit) = { holder, renderer, position, data ->
    holder.binding.setVariable(BR.c0, data)
    holder.binding.setVariable(BR.h0, renderer.itemCount)
    holder.binding.setVariable(BR.D0, position)
    extraFunc?.invoke(holder)
    holder.binding.executePendingBindings()
}

fun boundHolderRenderFunc(
): ((BoundHolder<*>, BaseFuncAdapter, Int, Map<Int, *>) -> Unit) = { holder, renderer, position, map ->
    // Map keys are binding variable ids
    map.forEach {
        // setVariable returns false for ids the layout lacks, and that result is ignored, so
        // unknown keys are skipped silently.
        holder.binding.setVariable(it.key, it.value)
    }
    holder.binding.setVariable(BR.h0, renderer.itemCount)
    holder.binding.setVariable(BR.D0, position)
    holder.binding.executePendingBindings()
}
