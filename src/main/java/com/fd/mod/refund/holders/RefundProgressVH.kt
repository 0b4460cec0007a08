/*
 * Binds one refund order into a list row: images, creation time, asset details, status, action
 * buttons and amounts. The constructor sets up a horizontal image list with direction-aware
 * spacing and fixes the button row's layout direction once. bind() then refills the views each
 * time the row is reused, starting with updateImages. Item taps and button taps go to the optional
 * listener passed to bind(), which the click lambdas keep until the next bind.
 */
package com.fd.mod.refund.holders

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.extension.hide
import com.fd.lib.extension.show
import com.fd.lib.utils.DensityUtils
import com.brimeto.android.R
import com.fd.mod.refund.databinding.RefundProgressBinding
import com.fd.mod.refund.detail.AssetDetailBinder
import com.fd.mod.refund.detail.RefundDetailHelper
import com.fd.mod.refund.list.RefundImageAdapter
import com.fd.mod.refund.list.RefundListAdapter
import com.fd.mod.refund.model.RefundOrder
import com.fd.mod.refund.utils.RefundUtils
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.util.ColorUtils
import com.brimeto.android.util.DateUtils
import java.util.Locale

class RefundProgressVH constructor(ac: FordealBaseActivity, val item: View) :
    RecyclerView.ViewHolder(item) {

    private val binding: RefundProgressBinding = DataBindingUtil.bind(item)!!
    private val imageAdapter = RefundImageAdapter(item.context)
    private val context = item.context
    /**
     * Built from the activity passed to the constructor rather than the view's context, and handed
     * to every asset detail binding done by this row.
     */
    private val detailHelper = RefundDetailHelper(ac)

    init {
        val rtl = RefundUtils.isRtl(context)
        with(binding.rvImages) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter
            addItemDecoration(
                ItemSpacingDecoration(
                    rtl,
                )
            )
        }

        // The button row gets the direction opposite to the screen's: LTR on an RTL screen and RTL
        // otherwise.
        if (rtl) {
            binding.llBtnContainer.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.llBtnContainer.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    fun bind(
        refundOrder: RefundOrder,
        position: Int,
        listener: RefundListAdapter.OnRefundActionListener? = null,
    ) {
        // Bind images
        updateImages(refundOrder)
        binding.setRefundOrder(refundOrder)
        binding.tvCreatedAt.text =
            DateUtils.format("yyyy-MM-dd HH:mm:ss", refundOrder.createdAt * 1000L, Locale.ENGLISH).toString()

        val assetsExisted = !refundOrder.orderRefundSimpleDTOS.isNullOrEmpty()
        binding.setAssetsExisted(assetsExisted)
        // Runs only for a non-empty asset list, and then also requires reverseNo to be non-null,
        // since it is force-unwrapped.
        if (assetsExisted) {
            AssetDetailBinder.bind(
                binding.llAssetDetail,
                refundOrder.orderRefundSimpleDTOS!!,
                refundOrder.reverseNo!!,
                detailHelper
            )
        }
        // Status text, colour and extra description are touched only when reverseStatus is
        // present; a null or empty moreDesc hides the whole status block.
        refundOrder.reverseStatus?.let { reverseStatus ->
            binding.tvStatus.text = reverseStatus.desc
            binding.tvStatus.setTextColor(ColorUtils.parseColor(reverseStatus.color, R.color.f_black))
            if (TextUtils.isEmpty(reverseStatus.moreDesc)) {
                binding.tvStatusMoreDesc.visibility = View.GONE
                binding.llStatus.hide()
            } else {
                binding.tvStatusMoreDesc.text = reverseStatus.moreDesc
                binding.tvStatusMoreDesc.visibility = View.VISIBLE
                binding.llStatus.show()
            }
        }
        // Buttons of type REVERSE_DETAIL are dropped before binding, and a null list is passed on
        // as null.
        val buttons = refundOrder.buttonControlDTOList?.filter {
            it.button != "REVERSE_DETAIL"
        }
        RefundUtils.bindButtons(binding.llBtnContainer, buttons) {
            listener?.onButtonClick(it)
        }
        refundOrder.refundTotal?.let {
            binding.tvRefundTotal.text = context.resources.getString(R.string.refund_detail_refund_total) + ": " + it.displayWithCur
        }
        // Hidden first so a recycled row does not keep the amount from an earlier order; it is
        // shown again only when applyTotal is present.
        binding.tvApplyRefundAmount.hide()
        refundOrder.applyTotal?.let {
            binding.tvApplyRefundAmount.show()
            binding.tvApplyRefundAmount.text = context.resources.getString(R.string.refund_detail_apply_refund_amount) + ": " + it.displayWithCur
        }

        itemView.setOnClickListener {
            dispatchItemClick(listener, refundOrder, it)
        }
    }

    private fun dispatchItemClick(
        listener: RefundListAdapter.OnRefundActionListener?,
        refundOrder: RefundOrder,
        view: View
    ) {
        listener?.onItemClick(refundOrder)
    }

    /**
     * Exactly one URL shows the single-image view. Null, empty or two or more URLs show the list
     * instead, which is cleared and refilled.
     */
    private fun updateImages(order: RefundOrder) {
        val hasLive = order.imageUrls?.size == 1
        binding.ivSingleImage.visibility = if (hasLive) View.VISIBLE else View.GONE
        binding.rvImages.visibility = if (hasLive) View.GONE else View.VISIBLE

        if (!hasLive) {
            imageAdapter.images.clear()
            order.imageUrls?.let {
                imageAdapter.images.addAll(it)
            }
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Adds 8dp on the left in RTL and on the right otherwise, so the gap falls after each image in
     * reading order.
     */
    private class ItemSpacingDecoration(private val rtl: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Gap after each image, following the layout direction
            val spacing = DensityUtils.dpToPx(8f)
            if (rtl) {
                outRect.left = spacing
            } else {
                outRect.right = spacing
            }
        }
    }
}
