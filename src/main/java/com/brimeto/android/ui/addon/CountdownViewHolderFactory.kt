/*
 * Inflates the countdown header layout into a data-binding view holder and wires it to the search
 * fragment. It follows the same steps as the add-on item factory: it inflates with or without a
 * binding component, then attaches an optional item binder, then sets a lifecycle owner chosen by
 * adapter type. It also registers the header's countdown view as an observer of the fragment's
 * view lifecycle before it flushes the bindings.
 */
package com.brimeto.android.ui.addon

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.ItemAddOnSearchHeaderBinding as CountdownItemBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.FragmentInflaterHost
import unnamed.ItemBinder
import unnamed.ActivityMetaDataAdapter
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class CountdownViewHolderFactory(private val layoutId: Int,
                                 private val bindingFactory: BindingFactory<CountdownItemBinding>?,
                                 private val fragment: AddOnSearchFragment
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<CountdownItemBinding>> {

    @Override
    override fun invoke(adapter: MetaDataAdapter, group: ViewGroup, inflater: LayoutInflater,
                        component: DataBindingComponent?): BindingViewHolder4<CountdownItemBinding> {

        var holder : BindingViewHolder4<CountdownItemBinding>?  = null

        // Without a component, DataBindingUtil uses its default binding component; attachToParent
        // is false in both branches.
        if (component != null) {
            holder =
                BindingViewHolder4(
                    Objects.requireNonNull(
                        DataBindingUtil.inflate(
                        inflater,
                        layoutId,
                        group,
                        false,
                        component
                ))!!
            )
        } else {
            holder = BindingViewHolder4(
                Objects.requireNonNull(
                    DataBindingUtil.inflate(
                        inflater,
                        layoutId,
                        group,
                        false
                    ))!!
            )
        }
        // A null binder or a missing binding factory leaves the itemBinder variable unset.
        holder.binding.let { binding->
            bindingFactory?.let { bg ->
                val binder: ItemBinder<CountdownItemBinding>? = bg.createBinder(adapter, holder)
                if (binder != null) {
                    binder.attach(adapter)
                    binder.bind(holder)
                    binding.setVariable(BindingConstants.itemBinder, binder)
                }
            }
            // With both host types, the activity check runs last and its owner wins.
            if (adapter is FragmentInflaterHost) {
                (adapter as FragmentInflaterHost).let {host->
                    binding.setLifecycleOwner(host.fragment)
                }
            }
            if (adapter is ActivityMetaDataAdapter) {
                (adapter as ActivityMetaDataAdapter).let {host ->
                    binding.setLifecycleOwner(host.activity)
                }
            }

            // The countdown view must be a lifecycle observer for the registration below.
            val view = binding.countdownView
            // Ties the countdown view to the fragment's view lifecycle; viewLifecycleOwner throws
            // if the fragment has no view, and each created holder adds its own observer.
            fragment.viewLifecycleOwner.lifecycle.addObserver(view)
            // Flushes bindings at once, so the header is filled when returned.
            binding.executePendingBindings()
        }
        return holder
    }


}
