/*
 * Gives feedback-submit rows the QuadFunction shape by building a fresh
 * FeedBackSubmitBindingInflater with the same layoutId and bindingFactory on every call and
 * returning the holder it makes.
 */
package com.brimeto.android.ui.feedback.ui.feedbacksubmit

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.DataBindingComponent
import unnamed.LayoutBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

public class FeedBackSubmitBindingFactory(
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
    // A new inflater per call keeps no state between rows, and all inflation and binder wiring
    // happens inside it.
    return FeedBackSubmitBindingInflater(layoutId, bindingFactory).invoke(adapter, group, inflater, bindingComponent)
  }
}
