/*
 * Fills a package's price summary from PackageInfo. Shipping, product and grand totals are shown
 * as currency text. Promotion, voucher and VIP discount lines are hidden first and shown only when
 * their amount is positive. The isUseVoucher flag picks which total is shown and whether the
 * voucher line can appear at all.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fd.mod.trade.model.pay.PackageInfo

class PackagePriceViewHolder(itemView: View) : BindingViewHolder6<PackagePriceBinding>(itemView) {

    @SuppressLint("SetTextI18n")
    fun bindPackage(packageInfo: PackageInfo, isUseVoucher: Boolean) {
        // A missing price link leaves the text empty.
        binding.tvShippingCost.text = packageInfo.priceInfo?.realShippingCost?.displayWithCur
        // With a voucher in use, the total shown is totalAmountWithOutVoucher; otherwise it is the
        // plain total.
        binding.tvTotal.text = if (isUseVoucher) packageInfo.priceInfo?.totalAmountWithOutVoucher?.displayWithCur else packageInfo.priceInfo?.total?.displayWithCur
        binding.tvProductTotal.text = packageInfo.priceInfo?.productTotal?.displayWithCur

        // Hiding both views first means a null or non-positive promotion leaves them gone.
        // Otherwise they would keep whatever state the views had before.
        binding.tvPromotionLabel.isGone = true
        binding.tvPromotion.isGone = true
        packageInfo.priceInfo?.promotionTotal?.let {
            if (it.value > 0) {
                binding.tvPromotionLabel.isVisible = true
                binding.tvPromotion.isVisible = true

                binding.tvPromotion.text = "- ${it.displayWithCur}"
            }
        }

        if (isUseVoucher) {
            // A missing voucher counts as 0, so it stays hidden.
            if ((packageInfo.priceInfo?.voucher?.value ?: 0L) > 0) {
                binding.tvVoucher.isVisible = true
                binding.tvVoucherLabel.isVisible = true
                binding.tvVoucher.text = "- ${packageInfo.priceInfo?.voucher?.displayWithCur}"
            } else {
                binding.tvVoucher.isGone = true
                binding.tvVoucherLabel.isGone = true
            }
        } else {
            binding.tvVoucher.isGone = true
            binding.tvVoucherLabel.isGone = true
        }


        // The VIP discount uses the same hide-then-show-if-positive order, through ViewUtils3
        // instead of isGone/isVisible.
        ViewUtils3.hide(binding.tvVipDiscount)
        ViewUtils3.hide(binding.tvVipDiscountLabel)
        packageInfo.priceInfo?.vipDiscountFee?.let {
            if (it.value > 0) {
                ViewUtils3.show(binding.tvVipDiscount)
                ViewUtils3.show(binding.tvVipDiscountLabel)
                binding.tvVipDiscount.text = "- ${it.displayWithCur}"
            }
        }
    }
}
