/*
 * Builds the footer row holder for the shop comment list. It inflates the given layout with data
 * binding, optionally attaches a binder from the factory, and sets a lifecycle owner from the
 * fragment or activity host. Bindings are flushed before the holder is returned.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.ShopCommentFooterBinding

class ShopCommentFooterFactory(
    private val layoutId: Int,
    private val factory: BindingFactory<ViewDataBinding>?
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ShopCommentFooterBinding>> {
    override fun invoke(
        viewContext: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        lp: DataBindingComponent?
    ): BindingViewHolder4<ShopCommentFooterBinding> {
        // layoutId must name a data-binding layout whose generated class is
        // ShopCommentFooterBinding. A null inflate result makes requireNonNull throw, and the view
        // is not added to group here.
        val tp: BindingViewHolder4<ShopCommentFooterBinding> = if (lp != null) {
            BindingViewHolder4(Objects.requireNonNull(DataBindingUtil.inflate(inflater, layoutId, group, false, lp)))
        } else {
            BindingViewHolder4(Objects.requireNonNull(DataBindingUtil.inflate(inflater, layoutId, group, false)))
        }
        // createBinder and attachHolder take a holder typed with ViewDataBinding, hence the cast;
        // a null factory skips all binder setup.
        val vn = factory?.createBinder(viewContext, tp as BindingViewHolder4<ViewDataBinding>)
        vn?.apply {
            attachAdapter(viewContext)
            attachHolder(tp as BindingViewHolder4<ViewDataBinding>)
            tp.binding.setVariable(BindingConstants.binder, vn)
        }
        // Both checks run, so a host matching both types ends with the activity as owner.
        if (viewContext is FragmentInflaterHost) {
            tp.binding.setLifecycleOwner(viewContext.fragment)
        }
        if (viewContext is ActivityMetaDataAdapter) {
            tp.binding.setLifecycleOwner(viewContext.activity)
        }
        tp.binding.let { binding ->
            binding
        }
        tp.binding.executePendingBindings()
        return tp
    }
}
