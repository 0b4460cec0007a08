/*
 * Creates view holders by delegating each call to a new FfaViewHolderCreator built with the same
 * layout id and binding factory.
 */
package com.brimeto.ordercomment

import androidx.databinding.ViewDataBinding
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup

import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

public class FfaViewHolderFactory(
        val layoutId: Int, val bindingFactory: BindingFactory<ViewDataBinding>?) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ViewDataBinding>> {

    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, bindingComponent: DataBindingComponent?): BindingViewHolder4<ViewDataBinding> {
        // The creator keeps only these two values, so building one per call gives the same holder
        // setup each time.
        return FfaViewHolderCreator(layoutId, bindingFactory).invoke(adapter, group, inflater, bindingComponent)
    }
}
