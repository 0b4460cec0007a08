/*
 * Adapts CountdownViewHolderFactory to the QuadFunction shape and forwards the layout id, the
 * optional binding factory and the search fragment on each invoke.
 */
package com.brimeto.android.ui.addon

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ItemAddOnSearchHeaderBinding as CountdownItemBinding
import androidx.databinding.DataBindingComponent
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class CountdownViewHolderCreator(private val layoutId: Int,
                                 private val bindingFactory: BindingFactory<CountdownItemBinding>?,
                                 private val fragment: AddOnSearchFragment

) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<CountdownItemBinding>> {

    @Override
    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater, component: DataBindingComponent?): BindingViewHolder4<CountdownItemBinding> {
        // Creates a new factory on every call and keeps none, so each holder is built only from
        // the constructor values and the arguments.
        return CountdownViewHolderFactory(layoutId, bindingFactory, fragment).invoke(adapter, group, inflater, component)
    }
}
