/*
 * Inflates the add-on item layout into a data-binding view holder and readies it for display.
 * Inflation goes through DataBindingUtil, passing the binding component only when one is given,
 * and never attaches the view to the parent. An optional binding factory then supplies an item
 * binder that is attached to the adapter, bound to the holder and stored as a layout variable.
 * Last, the lifecycle owner is picked from the adapter's type, and pending bindings are flushed
 * before the holder is returned.
 */
package com.brimeto.android.ui.addon

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.ItemAddOnSearchGoodBinding as AddOnItemBinding
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import unnamed.FragmentInflaterHost
import unnamed.ItemBinder
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

class AddOnBindingFactory(
    private val layoutId: Int,
    private val bindingFactory: BindingFactory<AddOnItemBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<AddOnItemBinding>> {

    @Override
    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<AddOnItemBinding> {

        // Both branches below assign a holder, so the let block that follows always runs.
        var holder : BindingViewHolder4<AddOnItemBinding>?  = null

          // Without a component, DataBindingUtil falls back to its default binding component.
          if (component != null) {
            holder = BindingViewHolder4(
                Objects.requireNonNull(DataBindingUtil.inflate(
                inflater,
                    layoutId,
                    group,
                    false,
                    component
                ))!!
            )
        } else {
            holder = BindingViewHolder4(
                Objects.requireNonNull(DataBindingUtil.inflate(
                    inflater,
                    layoutId,
                    group,
                    false
                ))!!
            )
        }
        // The parent group is passed only for layout params, since attachToParent is false.
        holder?.let { holder->
            holder.binding.let { binding ->
                bindingFactory?.let { bg ->
                    val binder: ItemBinder<AddOnItemBinding>? = bg.createBinder(adapter,
                        holder
                    )
                    // A null binder leaves the itemBinder variable unset; the binder is attached
                    // and bound before the layout sees it.
                    if (binder != null) {
                        binder.attach(adapter)
                        binder.bind(holder)
                        binding.setVariable(BindingConstants.itemBinder, binder)
                    }
                }

                // If the adapter is both kinds of host, the activity check runs second, so the
                // activity becomes the owner.
                if (adapter is FragmentInflaterHost) {
                    (adapter as FragmentInflaterHost).let { host ->
                        binding.setLifecycleOwner(host.fragment)
                    }
                }
                if (adapter is ActivityMetaDataAdapter) {
                    (adapter as ActivityMetaDataAdapter).let { host ->
                        binding.setLifecycleOwner(host.activity)
                    }
                }
                // Applies bindings now rather than on the next frame, so the returned holder
                // already shows its data.
                binding.executePendingBindings()
            }
        }

        return holder
    }


}
