/*
 * Renders one bank-card refund channel row in a RecyclerView. The row shows an icon, a title,
 * description lines, an optional underlined tip link and the saved bank account details, plus an
 * embedded bank form that is built once and attached in init. bind stores the SelectorItem, and
 * updateCellVisibility, updateSelected and the arrow toggle read that stored item afterwards, so
 * bind must run first. The item's cell flag picks between two layouts: the saved-account summary
 * with the form collapsed to zero height, or the form at wrap-content height. Clicks go to the
 * constructor callbacks, while form config and validation go to BankFormViewUnit with the same
 * form binding.
 */
package com.fd.mod.refund.fill.channel

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fd.lib.common.databinding.BankFormBinding
import com.fd.lib.extension.showText
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.balance.withdraw.bankinfo.view.BankFormViewUnit
import com.fd.mod.refund.R
import com.fd.mod.refund.databinding.ItemRefundChannelBankCardBinding
import com.fd.mod.refund.databinding.RefundDescLineBinding
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.TipsDialogData
import com.brimeto.android.util.KeyboardUtils

class RefundChannelBankCardHolder(
    parent: ViewGroup,
    private val listener: BankFormViewUnit.Listener,
    private val onSelectBankCard: (SelectorItem) -> Unit,
    private val onClickTip: (TipsDialogData) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(
            R.layout.item_refund_channel_bank_card,
            parent,
            false
        )
) {

    val binding = ItemRefundChannelBankCardBinding.bind(itemView)

    /**
     * Inflated with no parent; init then adds it to bankForm with width -1 (MATCH_PARENT) and
     * height -2 (WRAP_CONTENT).
     */
    val formBinding = BankFormBinding.inflate(
        LayoutInflater.from(itemView.context)
    )
    /**
     * Holds the item from the latest bind. It is null before the first bind or after bind(null),
     * and then cell counts as false.
     */
    private var cacheSelectorItem: SelectorItem? = null

    val bankFormViewUnit = BankFormViewUnit(listener)

    init {
        // The form views are set up by BankFormViewUnit before they are attached to the row.
        bindFormView()
        binding.bankForm.addView(
            formBinding.root, LinearLayout.LayoutParams(-1, -2)
        )
        // Hide the keyboard instead of keeping focus on this view
        binding.focusView.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.hideKeyboard(binding.focusView)
                binding.focusView.clearFocus()
            }
        }
    }

    fun bind(item: SelectorItem?, tipInfo: WithdrawTipInfo?, withdrawBankInfo: WithdrawBankInfo?) {
        cacheSelectorItem = item
        // With a null item the cache is cleared, but the views keep their texts and click
        // listeners from the previous bind.
        if (item == null) {
            return
        }
        // Every bind resets cell and discards any earlier arrow toggle. "ORIGIN" gives true. A
        // bank name of "" or a null bankAccountInfo gives false, so the form is expanded.
        item.cell =
            item.value == "ORIGIN" || item.bankAccountInfo?.bankName?.isNotEmpty() ?: false
        updateCellVisibility()
        updateSelected()
        binding.root.setOnClickListener { onSelectClick(item, it) }
        binding.bankForm.setOnClick { onSelectBankCard(item) }
        binding.arrow.setOnClickListener { view -> onCellToggle(item, view) }
        // The arrow is hidden for ORIGIN, so its cell stays true and the form stays collapsed.
        if (item.value == "ORIGIN") {
            binding.arrow.visibility = View.GONE
            binding.bankName.visibility = View.GONE
            binding.iban.visibility = View.GONE
        } else {
            binding.arrow.visibility = View.VISIBLE
            binding.bankName.visibility = View.VISIBLE
            binding.iban.visibility = View.VISIBLE
        }

        Glide.with(binding.imgIcon).load(item.titleIcon).into(binding.imgIcon)
        binding.title.text = item.title

        // Holders are reused, so old description rows are removed before new ones are added.
        binding.desLines.removeAllViews()
        item.descLines?.forEach {
            val lineBinding = RefundDescLineBinding.inflate(
                LayoutInflater.from(
                    itemView.context
                )
            )
            lineBinding.tvItemDesc.showText(it)
            binding.desLines.addView(lineBinding.root)
        }
        // Reset first so a recycled row does not keep the tip of a previous item.
        binding.tips.visibility = View.GONE
        val tipsDialog = item.tipsDialog
        if (tipsDialog != null) {
            binding.tips.visibility = View.VISIBLE
            binding.tips.text = SpannableString(tipsDialog.tipsTitle).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tips.setOnClickListener { onTipClick(tipsDialog, it) }
        }

        // The tip text is the "bankMsg" entry of topTip. It is null when tipInfo, topTip or that
        // key is missing.
        bankFormViewUnit.bindData(
            formBinding,
            withdrawBankInfo?.bankInfo,
            withdrawBankInfo?.formConfig,
            tipInfo?.topTip?.get("bankMsg")
        )
        // 更新银行信息
        item.bankAccountInfo?.apply {
            // With a null bankAccountInfo these texts keep old values, but updateCellVisibility
            // has already hidden bankAccount in that case.
            binding.bankName.text = this.bankName
            binding.accountNumber.text = this.bankAccountNumber
            binding.iban.text = this.iban
        }
    }

    private fun onSelectClick(item: SelectorItem, v: View) {
        onSelectBankCard(item)
    }

    private fun onCellToggle(item: SelectorItem, v: View) {
        // Flips the flag on the shared item itself, so the next bind recomputes it anyway.
        val cell = item.cell.not()
        item.cell = cell
        updateCellVisibility()
    }

    private fun onTipClick(tipsDialogData: TipsDialogData, view: View) {
        onClickTip(tipsDialogData)
    }

    fun bindBankFormConfig(bankName: String?, formConfig: BankInfoFormConfig?) {
        bankFormViewUnit.updateFormConfig(formBinding, bankName, formConfig)
    }

    private fun bindFormView() {
        bankFormViewUnit.initView(formBinding)
    }

    private fun updateCellVisibility() {
        val cell = cacheSelectorItem?.cell ?: false
        // Height 0 collapses the form while keeping its views attached, so the form state survives
        // a toggle back.
        if (cell) {
            binding.bankAccount.visibility =
                if (cacheSelectorItem?.bankAccountInfo != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            val params = binding.bankForm.layoutParams
            params.height = 0
            binding.bankForm.layoutParams = params
        } else {
            binding.bankAccount.visibility = View.GONE
            val params = binding.bankForm.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bankForm.layoutParams = params
        }
    }

    /**
     * Returns BankFormViewUnit.validate's result as is, checked against this row's form binding.
     */
    fun validateBankInfo(
        serverError: Boolean,
        error: BankInfo?,
        config: BankInfoFormConfig?,
        bankInfo: BankInfo?,
    ): Int {
        return bankFormViewUnit.validate(formBinding, serverError, error, config, bankInfo)
    }

    /**
     * Public so a caller can refresh the radio after changing item.selected without a full bind.
     */
    fun updateSelected() {
        binding.radio.isSelected = (cacheSelectorItem?.selected ?: false)
    }
}
