/*
 * Inflates the reviewed list section, wraps it in a holder, and attaches an optional item binder
 * and lifecycle owner. It then wires the inner RecyclerView to the fragment's reviewed adapter and
 * a ReviewedScrollListener that loads further pages, and applies bindings before returning.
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
import unnamed.ReviewedListBinding

class ReviewedViewBuilderImpl(
    private val layoutId: Int,
    private val binderFactory: BindingFactory<ViewDataBinding>?,
    private val fragment: OrderCommentListFragment
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ReviewedListBinding>> {
    override fun invoke(adapter: MetaDataAdapter, parent: ViewGroup,
                        inflater: LayoutInflater, component: DataBindingComponent?):
            BindingViewHolder4<ReviewedListBinding> {
        // A non-null component picks the forwarding overload; the view is not attached to parent,
        // and !! throws if no binding is returned.
        val holder = if (component != null)
            BindingViewHolder4(
                DataBindingUtil.inflate<ReviewedListBinding>(inflater, layoutId, parent,
                    false, component)!!
            )
        else BindingViewHolder4(
            DataBindingUtil.inflate<ReviewedListBinding>(inflater,
                layoutId, parent, false)!!
        )
        // The unchecked cast fits the holder to the factory's type; the binder is set as
        // itemBinder only when factory and binder are both non-null.
        binderFactory?.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)?.apply {
            attachAdapter(adapter)
            attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
            holder.binding.setVariable(BindingConstants.itemBinder, this)
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        if (adapter is ActivityMetaDataAdapter) {
            // Checked last, so an adapter that is both fragment and activity host gets the
            // activity as owner.
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        // The adapter is taken from the fragment, so every holder built here shows the same
        // reviewed adapter instance.
        holder.binding.recyclerView.adapter = OrderCommentListFragment.getReviewedAdapterOf(fragment)
        // Adds a new listener per holder built; building twice on the same view would add a second
        // one.
        holder.binding.recyclerView.addOnScrollListener(ReviewedScrollListener(fragment))
        holder.binding.executePendingBindings()
        // Bindings run after the inner list is wired, so the holder is ready when returned.
        return holder
    }
}
