/*
 * Renders an item's specifications block as a single full-span adapter item. onCreateViewHolder
 * only inflates the layout, and all content is set in onBindItem. When the bound item changes,
 * onBindItem rebuilds a FlexboxLayout of rounded spec views. The services and detail sections are
 * shown or hidden depending on whether their data is present.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.util.ViewUtils
import com.google.android.flexbox.FlexboxLayout

/**
 * 商品属性
 */
class SpecificationsDelegate(
    val fragment: BaseFragment
) :
    SingleItemAdapter<ItemDetail, SpecificationsDelegate.SpecificationsViewHolder>() {

    inner class SpecificationsViewHolder(itemView: View) :
        BindingViewHolder7<ItemDetailSpecYepBinding>(itemView)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SpecificationsViewHolder {

        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_detail_spec_yep,
                    parent,
                    false
                )
        applyFullSpan(view)
        return SpecificationsViewHolder(view)
    }

    override fun onBindItem(holder: SpecificationsViewHolder, itemDetail: ItemDetail?) {

        // An item equal to the one already bound skips the whole bind. A null item is stored on
        // the binding and then returns before any view changes.
        if (holder.binding.item == null || holder.binding.item != itemDetail) {
            holder.binding.item = itemDetail
        } else {
            return
        }
        if (itemDetail == null) {
            return
        }

        // These three header views are switched to visible on every real bind, whatever the
        // content.
        holder.binding.lineView.display()
        holder.binding.titleView.display()
        holder.binding.iconView.display()

        if (itemDetail.itemDetail?.specifications.isNullOrEmpty()) {
            holder.binding.specsLayout.gone()
        } else {
            holder.binding.specsLayout.display()
            // The previous spec views are cleared so that a changed item does not add to the old
            // list.
            holder.binding.specsLayout.removeAllViews()
            itemDetail.itemDetail?.specifications?.forEach {

                val viewBinding =
                    ViewDataBindingBase3.inflate(fragment.layoutInflater)
                // A null binding from inflate is skipped, and that specification is left out.
                if (viewBinding != null) {
                    viewBinding.item = it
                    // Each spec view's outline is rounded with argument 4 and added at
                    // wrap-content size, so FlexboxLayout can place several views per line.
                    ViewUtils.setRoundedOutline(viewBinding.root, 4)
                    holder.binding.specsLayout.addView(
                        viewBinding.root,
                        FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
        // Only visibility is set for these two sections; this method does not touch their content.
        if (itemDetail.frontServices.isNullOrEmpty()) {
            holder.binding.servicesView.gone()
        } else {
            holder.binding.servicesView.display()
        }
        if (itemDetail.itemDetail?.detail.isNullOrEmpty()) {
            holder.binding.detailView.gone()
        } else {
            holder.binding.detailView.display()
        }
    }
}
