/*
 * Creates holders for ItemDetailProductQualityBinding with only the shared steps: inflate,
 * optional binder, lifecycle owner, then an immediate binding flush so the row is bound on return.
 * Unlike the creators that take a fragment, it wires no child lists.
 */
package com.brimeto.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.BindingFactory
import unnamed.ItemDetailProductQualityBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil

class PlainHolderCreator(
    private val layoutId: Int,
    private val binder: BindingFactory<ItemDetailProductQualityBinding>?,
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemDetailProductQualityBinding>> {

    override fun invoke(
        adapter: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        component: DataBindingComponent?
    ): BindingViewHolder4<ItemDetailProductQualityBinding> {
        // attachToParent false leaves adding the view to RecyclerView; when component is null the
        // default binding component applies.
        val holder = if (component != null) {
            BindingViewHolder4<ItemDetailProductQualityBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false, component)
            )
        } else {
            BindingViewHolder4<ItemDetailProductQualityBinding>(
                DataBindingUtil.inflate(inflater, layoutId, group, false)
            )
        }
        // createBinder may return null, in which case nothing is attached and the binder variable
        // is left as is.
        binder?.let { b ->
            b.createBinder(adapter, holder)?.also { viewBinder ->
                viewBinder.attachAdapter(adapter)
                viewBinder.attachHolder(holder)
                holder.binding.setVariable(BindingConstants.binder, viewBinder)
            }
        }
        if (adapter is FragmentInflaterHost) {
            holder.binding.setLifecycleOwner(adapter.fragment)
        }
        if (adapter is ActivityMetaDataAdapter) {
            // Set after the fragment branch, so the activity wins for an adapter implementing
            // both.
            holder.binding.setLifecycleOwner(adapter.activity)
        }
        holder.binding.apply {
        }
        holder.binding.executePendingBindings()
        return holder
    }
}
