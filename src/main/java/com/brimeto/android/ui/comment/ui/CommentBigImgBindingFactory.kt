/*
 * Builds a view holder for the photo item layout. It inflates the binding, using the data binding
 * component when one is given. It then connects a binder from the optional factory, takes a
 * lifecycle owner from the adapter's fragment or activity host, and flushes the pending bindings
 * before returning the holder.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import androidx.databinding.DataBindingComponent
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingInflater
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.ItemPhotoBinding
import unnamed.MetaDataAdapter
import unnamed.QuadFunction

// Inflates the photo item and attaches the optional binder and the host's lifecycle owner
class CommentBigImgBindingFactory(
  val itemPhotoLayout: Int,
  val bindingFactory: BindingFactory<ViewDataBinding>?
) : QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ItemPhotoBinding>> {

    override fun invoke(
      adapter: MetaDataAdapter,
      parent: ViewGroup,
      inflater: LayoutInflater,
      bindingComponent: DataBindingComponent?
    ): BindingViewHolder4<ItemPhotoBinding> {
        // Both branches inflate with attachToParent false, because the RecyclerView adds the item
        // view itself.
        val holder = if (bindingComponent != null) {
            BindingViewHolder4(Objects.requireNonNull(
                BindingInflater.inflateWithComponent<ItemPhotoBinding>(
                    inflater,
                    itemPhotoLayout,
                    parent, false, bindingComponent)!!))
        } else {
            BindingViewHolder4(Objects.requireNonNull(
                BindingInflater.inflate<ItemPhotoBinding>(inflater, itemPhotoLayout, parent, false)!!))
        }

        // A binder is wired only when a factory was given and it returns one. The binder is
        // exposed to the layout as the binder variable.
        bindingFactory?.createBinder(adapter, holder as BindingViewHolder4<ViewDataBinding>)?.apply {
            attachAdapter(adapter)
            attachHolder(holder as BindingViewHolder4<ViewDataBinding>)
            holder.binding.setVariable(BindingConstants.binder, this)
        }

        (adapter as? FragmentInflaterHost)?.let {
            holder.binding.lifecycleOwner = it.fragment
        }
        (adapter as? ActivityMetaDataAdapter)?.let {
            holder.binding.lifecycleOwner = it.activity
        }
        // Applies the bound values now, so the holder comes back fully bound rather than updating
        // on the next frame.
        holder.binding.executePendingBindings()
        return holder
    }
}
