package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.BindingViewHolder4
import unnamed.BindingFactory
import unnamed.ItemDetailSizeChartBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent

/**
 * Creates a fresh GridHolderCreator per call; only layoutId and binder are kept.
 */
class GridHolderFactory(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailSizeChartBinding>?,
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailSizeChartBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailSizeChartBinding> {
        // Arguments are forwarded unchanged.
        return GridHolderCreator(layoutId, binder).invoke(adapter, group, inflater, component)
    }
}
