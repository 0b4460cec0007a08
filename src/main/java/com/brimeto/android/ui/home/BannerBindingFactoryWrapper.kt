/*
 * Passes each call to a fresh BannerBindingFactory built from the same layout id and binder
 * factory. It returns the same holders as that factory would, but allocates one short-lived
 * factory for each holder it creates.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BannerBinding
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

class BannerBindingFactoryWrapper(private val layoutId: Int,
                                  private val binderFactory: BindingFactory<BannerBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<BannerBinding>> {
    override fun invoke(adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
                        component: DataBindingComponent?): BindingViewHolder4<BannerBinding> {
        return BannerBindingFactory(layoutId, binderFactory).invoke(adapter, container, inflater, component)
    }
}
