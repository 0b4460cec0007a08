/*
 * Fills a checkout package card with the warehouse text, one inflated row per shipping option, and
 * an optional delivery service fee line. Each row shows the option's price text, delivery days and
 * cost difference, is disabled when unavailable, and marks the chosen option. Tapping a row that
 * isn't already chosen reports the package identity and option sn to onSelect. The fee line comes
 * from the chosen option found while the rows are built.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.FreightInfoDTO
import com.fd.mod.trade.model.pay.PackageInfo
import com.fd.mod.trade.model.pay.PackageInfoWrapper
import com.brimeto.base.utils.appendWithSpans

class PackageInfoViewHolder(itemView: View) : BaseViewHolder4<CheckoutPackageBinding>(itemView) {

    fun bindPackage(
        dataWrapper: PackageInfoWrapper,
        clickPackage: ((PackageInfo) -> Unit)? = null,
        onSelect: ((packageIdentity: String, shippingSn: String) -> Unit)? = null
    ) {
        val data = dataWrapper.packageInfo
        // Clears rows from an earlier bind so a recycled holder doesn't pile up options.
        binding.freightContainer.removeAllViews()
        binding.warehouseText.text = data.sortedWarehouseDescription
        // If several options are marked chosen, the last one wins; if none is, the fee line is
        // hidden.
        var selectedFreightInfo: FreightInfoDTO? = null
        data.shippingInfoList?.forEachIndexed { i, freightItem ->
            val freightBinding = DataBindingUtil.inflate<ItemFreightBinding>(
                LayoutInflater.from(itemView.context),
                R.layout.trade_checkout_freight_item,
                binding.freightContainer,
                false
            )
            freightBinding.root.isEnabled = freightItem.available
            freightBinding.freightIcon.isSelected = freightItem.isChosen
            if (freightItem.isChosen) {
                selectedFreightInfo = freightItem
            }
            ViewUtils3.bindText(freightBinding.freightPrice, freightItem.desc)
            ViewUtils3.bindText(freightBinding.freightTitle, freightItem.deliverDays)
            ViewUtils3.bindText(freightBinding.freightDesc, freightItem.diffCost?.displayWithCur?.let {
                // With a display text of "2.00" and a value of 3, the text shown is "+2.00". A
                // value of 0 or less, or a null value, keeps the text unchanged, and a null
                // display text binds null.
                if (freightItem.diffCost?.value?.let { it > 0 } == true) {
                    "+$it"
                } else {
                    it
                }
            })
            freightBinding.freightDesc.setTextColor(
                ColorResolver.resolve(
                    when {
                        // Only a negative difference turns green, and a null value counts as 0.
                        freightItem.diffCost?.value ?: 0 < 0 -> R.color.base_green
                        else -> R.color.base_txt_black_main
                    }
                )
            )
            // The last row hides its freightView with INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            freightBinding.freightView.visibility =
                when (i == data.shippingInfoList?.lastIndex) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            freightBinding.root.setOnClickListener {
                onFreightItemClicked(freightItem, onSelect, data, it)
            }
            binding.freightContainer.addView(freightBinding.root)
        }
        // A missing chosen option, fee or text hides the line, and so does an empty text.
        // Otherwise it reads the label, then ": ", then the fee in bold main black.
        selectedFreightInfo?.deliverServiceFee?.displayWithCur?.let {
            if (it.isNotEmpty()) {
                binding.serviceFeeText.show()
                var builder = SpannableStringBuilder().appendWithSpans(
                    ColorResolver.getString(R.string.checkout_deliver_serv_fee_dealar)
                )
                builder = builder.appendWithSpans(
                    ": ",
                ).appendWithSpans(
                    it,
                    ForegroundColorSpan(ColorResolver.resolve(R.color.base_txt_black_main)),
                    StyleSpan(Typeface.BOLD)
                )
                binding.serviceFeeText.text = builder
            } else {
                binding.serviceFeeText.gone()
            }
        } ?: binding.serviceFeeText.gone()
    }

    private fun onFreightItemClicked(
        freightItem: FreightInfoDTO,
        onSelect: ((packageIdentity: String, shippingSn: String) -> Unit)?,
        data: PackageInfo,
        view: View
    ) {
        // Tapping the option that is already chosen does nothing, and a missing identity or sn is
        // passed as an empty string.
        if (!freightItem.isChosen) {
            onSelect?.invoke(data.packageIdentity.orEmpty(), freightItem.sn.orEmpty())
        }
    }

}
