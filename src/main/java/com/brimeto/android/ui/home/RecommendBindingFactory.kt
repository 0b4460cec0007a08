/*
 * Creates detail-data view holders for a MetaDataAdapter and hands each holder's coupon section to
 * the item-detail fragment. Inflation, binder wiring and the choice of lifecycle owner follow the
 * other binding factories. The extra step writes to the fragment's single couponHolder field,
 * which every call overwrites. That field is therefore shared state between this factory and the
 * fragment.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.ItemDetailDataBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

/**
 * Same steps as ItemBindingFactory, plus registering the holder's coupon row with fragment.
 */
class RecommendBindingFactory(private val layoutId: Int,
                              private val binderFactory: BindingFactory<ItemDetailDataBinding>?,
                              private val fragment: ItemDetailFragment2
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailDataBinding>> {
    override fun invoke(
        adapter: MetaDataAdapter, container: ViewGroup, inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailDataBinding> {
        // DataBindingUtil.inflate is used when component is non-null, else DataBindingUtil.inflate; requireNonNull throws if either
        // returns null.
        val holder: BindingViewHolder4<ItemDetailDataBinding> =
            if (component != null) {
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate(
                            inflater, layoutId, container, false, component
                        )
                    )
                )
            } else {
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate(
                            inflater, layoutId, container, false
                        )
                    )
                )
            }
        // A null factory or binder leaves the binder variable unset, but the coupon row below is
        // still registered.
        binderFactory?.createBinder(adapter, holder)?.let {
            it.attach(adapter)
            it.attachHolder(holder)
            holder.binding.setVariable(BindingConstants.binder, it)
        }
        // If the adapter is of both kinds, the later activity check decides the owner.
        if (adapter is FragmentInflaterHost) {
            holder.binding.lifecycleOwner = adapter.fragment
        }
        if (adapter is ActivityMetaDataAdapter) {
            holder.binding.lifecycleOwner = adapter.activity
        }
        // fragment refreshes this row when a claim of its coupon ends.
        fragment.couponHolder = holder.binding.couponSection
        // The coupon row is registered before bindings run, and each new holder replaces the
        // previous one in couponHolder, so only the newest row is kept.
        holder.binding.executePendingBindings()
        return holder
    }
}
