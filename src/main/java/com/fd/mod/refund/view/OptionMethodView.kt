/*
 * Option row for a refund method that keeps its checked state in the binding's enabled flag. A
 * click either sends the user to add bank details, when the bank item has no account number, or
 * asks the OptionGroup to select this row. setData fills the title or a list of description lines
 * and hides the bank-only area for other channels.
 */
package com.fd.mod.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.WalletHelpText
import java.util.Locale
import unnamed.DescLineBinding
import unnamed.OptionGroup
import unnamed.RefundFillOptionBinding
import unnamed.RouteRegistry
import unnamed.hide
import unnamed.setColoredText
import unnamed.show

class OptionMethodView @JvmOverloads constructor(
    c: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ChannelView<RefundFillOptionBinding>(c, attrs, defStyle) {

    init {
        val view = RefundFillOptionBinding.inflateWithAttach(LayoutInflater.from(c), this, false)
        mBinding = view
        removeAllViews()
        // -1 and -2 are the LayoutParams values for match-parent width and wrap-content height.
        addView(mBinding.root, LayoutParams(-1, -2))
        view.root.setOnClickListener {
            onItemClick(this, it)
        }
    }

    /**
     * Checked state is read from the binding's enabled flag, which setData copies from
     * mData.selected and setChecked sets. Null reads as unchecked.
     */
    override fun isChecked(): Boolean {
        return mBinding.enabled == true
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Keeps the binding flag in step with mData.selected, which super.setChecked has just
        // written.
        mBinding.enabled = checked
    }

    override fun setData(data: SelectorItem, optionGroup: OptionGroup, walletData: WalletHelpText?) {
        super.setData(data, optionGroup, walletData)
        mData?.desc?.let { mBinding.titleView.setColoredText(it) }
        // Any non-null list, even an empty one, swaps the title for the line container.
        if(mData?.descLines != null){
            mBinding.container.show()
            mBinding.titleView.hide()
        }
        mData?.descLines?.forEach {
            val binding = DescLineBinding.inflate(
                LayoutInflater.from(context)
            )

            binding.textView.text = it

            mBinding.container.addView(binding.root)
        }
        bindBankCard(mBinding.bankCardView)
        // Unlike onItemClick, this check ignores case; a null value also hides rootView.
        if ("bank" != mData?.value?.lowercase(Locale.ENGLISH)) {
            mBinding.rootView.hide()
        }
        mBinding.enabled = mData?.selected
    }

    companion object {

        fun onItemClick(view : OptionMethodView, v : View) {
            // Exact match on "BANK", so a lowercase value skips this branch and is selected
            // directly. Without an account number the row is not selected; instead the bank route
            // opens with result code 54, and reverseNo falls back to an empty string.
            if (view.mData?.value == "BANK" && view.mData?.bankAccountInfo?.bankAccountNumber.isNullOrEmpty()) {
                // 银卡 && 没有绑定银行卡
                val reverseNo = view.mData?.bankAccountInfo?.reverseNo ?: ""
                RouteRegistry.resolvePath("bankInformation?fromRefund=true&reverseNo=$reverseNo")
                    .withResultCode(54)
                    .open(view.context)
            }else{
                view.mOptionGroup?.select(view)
            }
        }
    }
}
