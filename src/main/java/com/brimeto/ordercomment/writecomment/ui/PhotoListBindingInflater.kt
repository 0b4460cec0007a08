/*
 * Creates the holder for a review SKU row. After the usual inflate, binder and lifecycle-owner
 * steps, it casts the binding to OrderCommentReviewSkuItemBinding and gives the row's inner
 * itemRecycler a photo adapter from the fragment. It also routes touches on the comment field
 * through the fragment, all before executing the bindings.
 */
package com.brimeto.ordercomment.writecomment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.DataItem
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.OrderCommentReviewSkuItemBinding
import unnamed.QuadFunction

class PhotoListBindingInflater(
    val layoutId: Int,
    val factory: BindingFactory<ViewDataBinding>?,
    val fragment: WriteOrderCommentFragment
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<OrderCommentReviewSkuItemBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        parent: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<OrderCommentReviewSkuItemBinding> {
        val viewHolder =
            if (component != null)
                BindingViewHolder4(
                    DataBindingUtil.inflate(inflater, layoutId, parent, false, component)!!
                )
            else
                BindingViewHolder4(
                    DataBindingUtil.inflate(inflater, layoutId, parent, false)!!
                )

        // When the factory yields a binder, it is attached to the adapter and the holder, then
        // stored in the layout's binder variable.
        val binder = factory?.createBinder(adapter, viewHolder)
        binder?.apply {
            attachAdapter(adapter)
            attachHolder(viewHolder)
            viewHolder.binding.setVariable(BindingConstants.binder, this)
        }

        if (adapter is FragmentInflaterHost) {
            viewHolder.binding.lifecycleOwner = adapter.fragment
        }
        if (adapter is ActivityMetaDataAdapter) {
            viewHolder.binding.lifecycleOwner = adapter.activity
        }
        // A checked cast: a layoutId that inflates another binding class throws ClassCastException
        // here.
        with(viewHolder.binding as OrderCommentReviewSkuItemBinding) {
            itemRecycler.run {
                this.adapter = fragment.createPhotoAdapter(this@with).apply {
                    // The new photo adapter starts with one DataItem whose text is the count over
                    // the limit. With a maxPhotoCount of 6 that text is "0/6".
                    submitList(listOf(DataItem(0, "0/${WriteOrderCommentFragment.maxPhotoCount}")))
                }
            }
            // Done before executePendingBindings, so the row is fully wired when the holder is
            // returned.
            fragment.bindTouchListener(this.commentEdit)
        }
        viewHolder.binding?.apply {
            executePendingBindings()
        }
        @Suppress("UNCHECKED_CAST")
        return viewHolder as BindingViewHolder4<OrderCommentReviewSkuItemBinding>
    }
}
