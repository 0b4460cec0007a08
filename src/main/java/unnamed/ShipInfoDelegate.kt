/*
 * Binds the shipping and service block of an item detail page as a single adapter item. onBindItem
 * writes the ship line and, once Glide delivers the flag bitmap, appends that flag as an inline
 * image. It also rebuilds one clickable row per service, and each row logs a trace event and opens
 * a ServiceDialog. Delivery options arrive on a separate path: each created holder observes the
 * activity view model's shipDetail and rebuilds the freight rows through bindShippingInfo. The two
 * paths write to different child views of one binding, so their order does not matter.
 */
package unnamed

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ShipDetailV2
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.base.utils.appendWithSpans

/**
 * 运送信息
 */
class ShipInfoDelegate(
    val fragment: BaseFragment,
    val mActViewModel: ItemDetailActivityViewModel
) :
    SingleItemAdapter<ItemDetail, ShipInfoDelegate.ShipInfoViewHolder>() {

    inner class ShipInfoViewHolder(itemView: View) :
        BindingViewHolder7<ItemDetailOverViewShipInfoBinding>(itemView)

    override fun onBindItem(holder: ShipInfoViewHolder, itemDetail: ItemDetail?) {
        /**
         * An item equal to the one already bound returns early, so the views stay as they are,
         * including any flag image already drawn.
         */
        if (holder.binding.item == null || holder.binding.item != itemDetail) {
            holder.binding.item = itemDetail
        } else {
            return
        }
        itemDetail?.itemDetail?.let { itemDetailInfo ->
            holder.binding.shippingView.shipText.apply {
                // With no flag URL the ship line is plain text. Otherwise the text is only set
                // from the load callbacks below.
                val url = itemDetailInfo.ship?.shipFlag
                if (url.isNullOrBlank()) {
                    text = itemDetailInfo.ship?.line1 ?: ""
                } else {
                    fragment.activity?.let {
                        Glide.with(it)
                            .asBitmap()
                            .load(url)
                            .into(object : jo4<Bitmap>() {
                                // Receives the loaded bitmap and rebuilds the text as line1, two
                                // spaces and the image span. The activity is checked again because
                                // this runs after the load finishes.
                                override fun k(
                                    resource: Bitmap,
                                    transition: xcj<in Bitmap>?
                                ) {
                                    fragment.activity?.let { activity ->
                                        text = SpannableStringBuilder().apply {
                                            append(itemDetailInfo.ship?.line1 ?: "")
                                            append("  ")
                                            // The bitmap is scaled to a fixed height of
                                            // displayHeight(14) and keeps its aspect ratio. For
                                            // example, with maxHeight 42 a 120x60 flag becomes
                                            // 84x42.
                                            val maxHeight = displayHeight(14)
                                            val bitMap = Bitmap.createScaledBitmap(
                                                resource,
                                                (maxHeight.toFloat() / resource.height * resource.width).toInt(),
                                                maxHeight,
                                                true
                                            )
                                            // the image replaces the trailing space
                                            setSpan(
                                                ImageSpan(activity, bitMap, ImageSpan.ALIGN_BASELINE),
                                                lastIndex,
                                                length,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                            )
                                        }
                                    }
                                }

                                // The body is empty, so the text is left untouched here.
                                override fun e(placeholder: Drawable?) {
                                }

                                // This callback drops the flag and shows the plain ship line, the
                                // same as the no-URL branch.
                                override fun o(errorDrawable: Drawable?) {
                                    text = itemDetailInfo.ship?.line1 ?: ""
                                }
                            })
                    }
                }
            }

            // The shipping row is switched to visible only when there is a ship line to show.
            if (!itemDetailInfo.ship?.line1.isNullOrEmpty()) {
                holder.binding.shippingView.root.display()
            }

            if (itemDetailInfo.serviceInfos.isNullOrEmpty()) {
                holder.binding.container.gone()
            } else {
                holder.binding.container.display()
                // The old rows are removed first so that binding a new item does not stack its
                // rows on top of the previous item's service rows.
                holder.binding.container.removeAllViews()
                itemDetailInfo.serviceInfos?.forEach { bean ->
                    val innerBinding: CellItemDetailServiceBinding =
                        DataBindingUtil.inflate(
                            fragment.layoutInflater,
                            R.layout.cell_item_detail_service,
                            holder.binding.container,
                            false
                        )
                    innerBinding.item = bean
                    // A click logs the service id as JSON, for example {"id":3}, and then opens
                    // that service's dialog in the fragment's child fragment manager.
                    innerBinding.root.setOnClickListener {
                        fragment.addTraceEvent(
                            "detail_policy_item_clicked",
                            GsonHolder.getGson().toJson(
                                mapOf(
                                    "id" to bean.id
                                )
                            )
                        )
                        ServiceDialog.newInstance(bean).showSafely(fragment.childFragmentManager, "")
                    }
                    holder.binding.container.addView(innerBinding.root)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ShipInfoViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_detail_over_view_ship_info,
                parent,
                false
            )
        applyFullSpan(view)
        return ShipInfoViewHolder(view).apply {
            // The observer is registered once per created holder, not once per bind. It is tied to
            // the fragment's view lifecycle, and each emission rebuilds the delivery rows in this
            // holder's own binding.
            mActViewModel.shipDetail.observe(fragment.viewLifecycleOwner,
                Observer {
                    bindShippingInfo(fragment, binding, it)
                })
        }
    }

    /**
     * Rebuilds the delivery section from scratch. Because freightContainer is cleared at the
     * start, calling this again after each emission replaces the freight rows instead of appending
     * to them.
     */
    fun bindShippingInfo(
        fragment: BaseFragment,
        viewBinding: ItemDetailOverViewShipInfoBinding,
        shippingInfo: ShipDetailV2
    ) {
        viewBinding.deliveryView.root.display()
        viewBinding.deliveryView.freightContainer.removeAllViews()
        // For example, a calcWeight of 250 produces the weight string followed by ": 250g".
        viewBinding.deliveryView.weightText.text =
            "${fragment.activity?.getString(R.string.weight)}: ${shippingInfo.calcWeight}g"
        // A null list adds no rows, but the section is still shown with its weight line.
        shippingInfo.promiseLogisticsList?.forEachIndexed { index, bean ->
            DataBindingUtil.inflate<ItemLayoutFreightTypePriceBinding?>(
                fragment.layoutInflater,
                R.layout.item_layout_freight_type_price,
                viewBinding.deliveryView.freightContainer,
                false
            )?.apply {
                nameText.text = bean.logisticsName
                // The arrival text is the grey prefix plus a space, followed by the green estimate
                // for that option.
                arrivalText.text = SpannableStringBuilder()
                    .appendWithSpans(
                        bean.estimatedDaysOfArrivalPre + " ",
                        ForegroundColorSpan(Color.parseColor("#999999"))
                    )
                    .appendWithSpans(
                        bean.estimatedDaysOfArrival,
                        ForegroundColorSpan(Color.parseColor("#3FBF26"))
                    )
                // Comparing with the list's lastIndex means only the final row hides its divider,
                // and every earlier row shows it.
                if (index == shippingInfo.promiseLogisticsList?.lastIndex) {
                    divider.hide()
                } else {
                    divider.display()
                }
                priceTitleText.text = bean.priceTitle
                priceText.text = bean.estimatedCost?.estimatedShippingCostText
                // Each inflated row is attached here because inflate was called with attachToRoot
                // false.
                viewBinding.deliveryView.freightContainer.addView(root)
            }
        }
    }

}
