/*
 * Binds the price summary footer of one package at checkout and lets the user fold or unfold its
 * detail rows. The fold state lives in the PackageInfoWrapper, so bindPriceInfo restores it on
 * every bind. onFooterFoldClick flips that state and updates the views of the holder it is given.
 * Each optional row is hidden first and shown only when its amount is above zero, which resets
 * rows on a recycled holder.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.brimeto.base.utils.appendWithSpans

class PackageFooterHolder(view: View) : BaseViewHolder4<TradeCheckoutPackageFooterBinding>(view) {

    fun bind(dataWrapper: PackageInfoWrapper, useVoucher: Boolean) {
        bindPriceInfo(dataWrapper, useVoucher)
    }

    /**
     * Hides the detail layout and switches the arrow icon to fold-down. expandFooter is its
     * mirror.
     */
    fun collapseFooter() {
        binding.rootLayout.visibility = View.GONE
        binding.iconImage.setImageDrawable(ColorResolver.getDrawable(TradeResIds.drawable.trade_ic_fold_down))
    }

    private fun expandFooter() {
        binding.rootLayout.visibility = View.VISIBLE
        binding.iconImage.setImageDrawable(ColorResolver.getDrawable(TradeResIds.drawable.trade_ic_fold_up))
    }

    @SuppressLint("SetTextI18n")
    fun bindPriceInfo(wrapper: PackageInfoWrapper, useVoucher: Boolean) {
        val packageInfo = wrapper.packageInfo
        if (wrapper.isFooterFold) {
            collapseFooter()
        } else {
            expandFooter()
        }
        // The listener captures this wrapper, so a click toggles the state of the package
        // currently bound.
        binding.bottomDivider.setOnClickListener { onFooterFoldClick(wrapper, this, it) }
        binding.discountText.text = packageInfo.priceInfo?.realShippingCost?.displayWithCur
        // With a voucher in use, the headline total comes from totalAmountWithOutVoucher;
        // otherwise it comes from total. A missing price info yields null here.
        val totalText = if (useVoucher) {
            packageInfo.priceInfo?.totalAmountWithOutVoucher?.displayWithCur
        } else {
            packageInfo.priceInfo?.total?.displayWithCur
        }
        binding.shippingText.text = SpannableStringBuilder().apply {
            appendWithSpans(totalText,
                    ForegroundColorSpan(ContextColorCompat.getColor(itemView.context, TradeResIds.color.base_txt_black_main)),
                    StyleSpan(Typeface.BOLD) // 设置加粗
            )
            // The shipping tip goes on a second line at about 92% size. It is red when the real
            // shipping cost is above zero and grey otherwise. A null cost counts as zero because
            // the elvis operator binds tighter than the comparison.
            if (!packageInfo.priceInfo?.shippingCostTip.isNullOrEmpty()) {
                appendWithSpans("\n").appendWithSpans(packageInfo.priceInfo?.shippingCostTip.toString(),
                        ForegroundColorSpan(ContextColorCompat.getColor(itemView.context, if (packageInfo.priceInfo?.realShippingCost?.value ?: 0L > 0) TradeResIds.color.base_red else TradeResIds.color.base_txt_grey_secondary)),
                        RelativeSizeSpan(0.9230769f)
                )
            }
        }
        binding.nameText.text = packageInfo.priceInfo?.productTotal?.displayWithCur

        binding.priceText.visibility = View.GONE
        binding.sizeText.visibility = View.GONE
        if (packageInfo.priceInfo?.promotionTotal?.value ?: 0L > 0) {
            binding.priceText.visibility = View.VISIBLE
            binding.sizeText.visibility = View.VISIBLE
            binding.sizeText.text = "- " + packageInfo.priceInfo?.promotionTotal?.displayWithCur
        }

        // Voucher rows appear only when the voucher is in use and its value is positive. Both
        // branches set visibility explicitly.
        if (useVoucher) {
            if (packageInfo.priceInfo?.voucher?.value ?: 0L > 0) {
                binding.noteText.visibility = View.VISIBLE
                binding.actionText.visibility = View.VISIBLE
                binding.noteText.text = "- " + packageInfo.priceInfo?.voucher?.displayWithCur
            } else {
                binding.noteText.visibility = View.GONE
                binding.actionText.visibility = View.GONE
            }
        } else {
            binding.noteText.visibility = View.GONE
            binding.actionText.visibility = View.GONE
        }

        binding.vipDiscountText.hide()
        binding.taxText.hide()
        if (packageInfo.priceInfo?.vipDiscountFee?.value ?: 0L > 0) {
            binding.vipDiscountText.show()
            binding.taxText.show()
            binding.vipDiscountText.text = "- " + packageInfo.priceInfo?.vipDiscountFee?.displayWithCur
        }
    }

    companion object {
        fun onFooterFoldClick(wrapper: PackageInfoWrapper, holder: PackageFooterHolder, view: View) {
            // Flipping the wrapper flag first keeps the state when the holder is rebound. The
            // trace event name records which way it went.
            wrapper.isFooterFold = !wrapper.isFooterFold
            if (wrapper.isFooterFold) {
                holder.itemView.postTraceEvent("checkout_subordertotal_closeclick", "")
                holder.collapseFooter()
            } else {
                holder.itemView.postTraceEvent("checkout_subordertotal_openclick", "")
                holder.expandFooter()
            }
        }
    }
}
