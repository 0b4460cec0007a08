/*
 * Inflates the unreviewed list section, wraps it in a holder, and adds an optional item binder and
 * lifecycle owner. It then connects the inner RecyclerView to the fragment's unreviewed adapter
 * and an UnreviewedScrollListener that pages in more rows, and applies bindings before returning.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.UnreviewedListBinding

class UnreviewedViewBuilderImpl(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?,
    private val fragment: OrderCommentListFragment
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<UnreviewedListBinding>> {
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup,
                        inflater: LayoutInflater, component: DataBindingComponent?):
            BindingViewHolder4<UnreviewedListBinding> {
        // A non-null component uses the forwarding overload; the view stays detached from parent,
        // and !! throws if inflation gives no binding.
        val holder = if (component != null)
            BindingViewHolder4(
                DataBindingUtil.inflate<UnreviewedListBinding>(inflater, layoutId, parent,
                    false, component)!!
            )
        else BindingViewHolder4(
            DataBindingUtil.inflate<UnreviewedListBinding>(inflater,
                layoutId, parent, false)!!
        )
        // The unchecked cast matches the holder to the factory's ViewDataBinding type; the binder
        // becomes itemBinder only when the factory returns one.
        binderFactory?.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)?.apply {
            attachAdapter(adapter)
            attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
            holder.binding.setVariable(BindingConstants.itemBinder, this)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        if (adapter is ActivityMetaDataAdapter) {
            // Set after the fragment case, so an adapter that is both ends with the activity as
            // lifecycle owner.
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // Uses the fragment's unreviewed adapter, so all holders built here share that one adapter
        // instance.
        holder.binding.recyclerView.adapter = OrderCommentListFragment.getUnreviewedAdapterOf(fragment)
        // A fresh listener is added on each build; rebuilding on the same view would stack
        // listeners.
        holder.binding.recyclerView.addOnScrollListener(UnreviewedScrollListener(fragment))
        // Bindings are applied after wiring the inner list, so the returned holder is complete.
        holder.binding.executePendingBindings()
        return holder
    }
}
