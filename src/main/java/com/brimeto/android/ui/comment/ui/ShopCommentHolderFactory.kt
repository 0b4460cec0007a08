/*
 * Builds the tag header row holder for the shop comment list and makes tag taps filter the list.
 * Setup follows the other row factories: inflate the data-binding layout, attach the optional
 * binder, set the lifecycle owner and flush bindings. It also registers a select listener on the
 * tag layout. That listener traces the chosen tag and passes its id to the fragment's view model
 * through selectTag.
 */
package com.brimeto.android.ui.comment.ui

import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import unnamed.DataBindingComponent
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.HashMap
import java.util.Objects
import unnamed.ActivityMetaDataAdapter
import unnamed.BindingConstants
import unnamed.BindingFactory
import unnamed.BindingViewHolder4
import unnamed.FragmentInflaterHost
import unnamed.MetaDataAdapter
import unnamed.QuadFunction
import unnamed.ReviewTagHeaderBinding
import com.drabebex.android.base.netclient.util.GsonHolder

class ShopCommentHolderFactory(
    private val layoutId: Int,
    private val factory: BindingFactory<ViewDataBinding>?,
    private val fragment: ShopCommentFragment
) :
    QuadFunction<MetaDataAdapter, ViewGroup, LayoutInflater, DataBindingComponent?, BindingViewHolder4<ReviewTagHeaderBinding>> {
    override fun invoke(
        viewContext: MetaDataAdapter,
        group: ViewGroup,
        inflater: LayoutInflater,
        lp: DataBindingComponent?
    ): BindingViewHolder4<ReviewTagHeaderBinding> {
        val tp: BindingViewHolder4<ReviewTagHeaderBinding> = if (lp != null) {
            BindingViewHolder4(Objects.requireNonNull(DataBindingUtil.inflate(inflater, layoutId, group, false, lp)))
        } else {
            BindingViewHolder4(Objects.requireNonNull(DataBindingUtil.inflate(inflater, layoutId, group, false)))
        }
        val vn = factory?.createBinder(viewContext, tp as BindingViewHolder4<ViewDataBinding>)
        vn?.apply {
            attachAdapter(viewContext)
            attachHolder(tp as BindingViewHolder4<ViewDataBinding>)
            tp.binding.setVariable(BindingConstants.binder, vn)
        }
        if (viewContext is FragmentInflaterHost) {
            tp.binding.setLifecycleOwner(viewContext.fragment)
        }
        if (viewContext is ActivityMetaDataAdapter) {
            tp.binding.setLifecycleOwner(viewContext.activity)
        }
        tp.binding.let { binding ->
            binding.tagLayout.setOnSelectTagListener {
                val tag = binding.shopTagAndGoodRate?.shopTagList?.getOrNull(it)
                val params = HashMap<String, String?>()
                params["label_id"] = tag?.enName
                fragment.addTraceEvent("CommentList_ClickLabel", GsonHolder.getGson().toJson(params))
                fragment.viewModelOf.selectTag(tag?.commentTagId ?: "")
            }
            binding
        }
        // Bindings run now, after the listener is set and before the holder is returned.
        tp.binding.executePendingBindings()
        return tp
    }
}
