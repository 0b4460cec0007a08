/*
 * Fills the title and price block when its stub inflates. It binds the price state, the original
 * price and the click handler, applies the brand line, and sets a price colour. It then builds one
 * line from an optional struck-through original price and an optional VAT tip and puts it in
 * descView or shippingView. Last, it shows the item level as a number plus that many stars, or
 * hides the level row.
 */
package com.brimeto.android.ui.home

import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.base.utils.appendWithSpans
import unnamed.ColorResolver
import unnamed.ItemDetailDataBinding
import unnamed.ItemDetailTitleDescBinding
import unnamed.PriceUIData
import unnamed.UiHelper
import androidx.databinding.ViewStubProxy
import unnamed.ViewUtils2
import unnamed.ViewUtils3
import unnamed.dpToPx
import unnamed.ItemDetailTextUtils
import unnamed.hide
import unnamed.setTextWeight
import unnamed.show

class PriceLevelInflateListener(
        private val stubHolder: ViewStubProxy,
        private val detail: ItemDetail,
        private val fragment: ItemDetailFragment2,
        private val binding: ItemDetailDataBinding,
        private val info: ItemDetailInfo
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val topBinding = stubHolder.binding as? ItemDetailTitleDescBinding
                ?: return
        topBinding.itemDetail = detail
        topBinding.uiEvent = fragment.detailViewModel.priceState
        topBinding.titleLiveData = fragment.detailViewModel.originalPrice
        topBinding.clickListener = binding.clickHandler
        ItemDetailBinder.applyBrandLine(topBinding.titleView,
                info, true, topBinding.leftImage)
        // A review-show trace event is sent only when the review count text is non-empty.
        if (!detail.comment?.totalCountStr.isNullOrEmpty()) {
            fragment.addTraceEvent("event_detail_head_review_show", null)
        }
        topBinding.lifecycleOwner = fragment.viewLifecycleOwner
        // 初始化颜色
        topBinding.priceView.setTextColor(topBinding.priceView.context.getColor(R.color.f_black))
        // 后台配置
        detail.itemDetail?.itemActBasicInfoDO?.docConf?.priceColor?.takeIf { it.isNotEmpty() }?.let {
            topBinding.priceView.setTextColor(UiHelper.parseColorOrDefault(it,
                    topBinding.priceView.context.getColor(R.color.f_black)))
        }

        val descTextBuilder = SpannableStringBuilder()
        // The description is built only when the current price state has a main price. Otherwise
        // showDescView is false and the builder stays empty, so both views are hidden.
        val showDescView = if (ItemDetailTextUtils.hasMainPrice((fragment.detailViewModel.priceState.value as PriceUIData?)?.priceText)) {
            var isShowStrikeThrough = false
            // A price is struck only for a discounted transfer-sale item with an original price.
            // Example: both flags true, original price "20.00" and the VAT tip on give a struck
            // "20.00", a space and the VAT text, shown in descView.
            if (detail.itemDetail?.is_discount == true && detail.itemDetail?.transferSale == true
                    && !(fragment.detailViewModel.originalPrice.value as CharSequence?).isNullOrEmpty()) {
                isShowStrikeThrough = true
                descTextBuilder.appendWithSpans(fragment.detailViewModel.originalPrice.value as String, StrikethroughSpan())
                descTextBuilder.appendWithSpans(" ")
            }
            if (detail.showVatTip) {
                descTextBuilder.appendWithSpans(ViewUtils2.getStringRes(R.string.vat_include))
            }
            // The branch yields whether a struck price was added; a VAT tip alone leaves it false.
            isShowStrikeThrough
        } else {
            false
        }
        // Empty text hides both views. Text with a strike price goes to descView. Any other text,
        // such as a VAT tip alone, goes to shippingView.
        if (descTextBuilder.isEmpty()) {
            topBinding.shippingView.hide()
            topBinding.descView.hide()
        } else if (showDescView) {
            topBinding.descView.show()
            topBinding.shippingView.hide()
            topBinding.descView.text = descTextBuilder
        } else {
            topBinding.descView.hide()
            topBinding.shippingView.show()
            topBinding.shippingView.text = descTextBuilder
        }
        // A null level counts as 0 and hides the whole level row.
        val itemLevel = detail.itemDetail?.itemLevel ?: 0
        if (itemLevel <= 0) {
            topBinding.rootLayout.hide()
        } else {
            topBinding.rootLayout.show()
            // The level is already known to be positive here, so level 3 shows as "3A".
            ViewUtils3.bindText(topBinding.originView, "${detail.itemDetail?.itemLevel?.takeIf { it > 0 }}A")
            topBinding.originView.setTextWeight(500, true)
            // Old stars are cleared first, so the row ends with exactly itemLevel icons: for
            // example, three 16dp stars for level 3.
            topBinding.bottomLayout.removeAllViews()
            detail.itemDetail?.let { item ->
                if (item.itemLevel != null && item.itemLevel!! > 0) {
                    for (i in 0 until item.itemLevel!!) {
                        val iv = ImageView(fragment.activity)
                        iv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams(dpToPx(16f), dpToPx(16f)))
                        iv.setImageDrawable(ColorResolver.getDrawable(R.drawable.item_ic_rank_star))
                        topBinding.bottomLayout.addView(iv)
                    }
                }
            }
            topBinding.tagView.text = detail.itemDetail?.itemLevelSubtitle
            topBinding.tagView.setTextWeight(500, true)
            // The whole level row takes clicks through LevelExplanationClickListener, built from
            // the detail and the fragment.
            topBinding.rootLayout.setOnClickListener(LevelExplanationClickListener(detail, fragment))
            // The right image is shown only when itemLevelExplanation has text.
            topBinding.rightImage.visibility = if (detail.itemDetail?.itemLevelExplanation.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
