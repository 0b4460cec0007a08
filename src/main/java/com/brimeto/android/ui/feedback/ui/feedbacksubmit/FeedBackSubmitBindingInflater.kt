/*
 * Inflates a data-binding layout into a BindingViewHolder4, attaches an optional binder, sets a
 * lifecycle owner from the adapter and flushes bindings before returning the holder.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.FragmentInflaterHost
import unnamed.LayoutBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

public class FeedBackSubmitBindingInflater(
  public val layoutId: Int,
  public val bindingFactory: BindingFactory?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?,
    BindingViewHolder4<LayoutBinding>> {
  public override fun invoke(
    adapter: MetaDataAdapter,
    group: ViewGroup,
    inflater: LayoutInflater,
    bindingComponent: DataBindingComponent?
  ): BindingViewHolder4<LayoutBinding> {
    // The DataBindingComponent overload is used only when one is supplied, and attachToParent is
    // false in both branches, so the view is not added to group here.
    val holder = if (bindingComponent != null) {
      BindingViewHolder4<LayoutBinding>(DataBindingUtil.inflate(inflater, layoutId, group, false, bindingComponent))
    } else {
      BindingViewHolder4<LayoutBinding>(DataBindingUtil.inflate(inflater, layoutId, group, false))
    }
    // When bindingFactory is null or createBinder returns null, no binder variable is set.
    bindingFactory?.createBinder(adapter, holder)?.let { binder ->
      binder.setAdapter(adapter)
      binder.setViewHolder(holder)
      holder.binding.setVariable(BindingConstants.binder, binder)
    }
    // Both checks run in order, so an adapter implementing both interfaces ends with the activity
    // as lifecycle owner.
    if (adapter is FragmentInflaterHost) holder.binding.setLifecycleOwner(adapter.getFragment())
    if (adapter is ActivityMetaDataAdapter) holder.binding.setLifecycleOwner(adapter.getActivity())
    holder.binding
    holder.binding.executePendingBindings()
    return holder
  }
}
