package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.extension.setRichText
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.refund.R
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.TipsDialogData

/**
 * A card row of the refund channels (the bank, or the original payment): title, icon, its lines and
 * tips link; a tap selects it. While the bank channel is selected its bank form (filled and checked
 * by [controller]) shows under the card.
 */
class BankCardHolder(
    recyclerView: RecyclerView,
    listener: BankInfoFormBinder.Listener,
    private val onSelectBankCard: (SelectorItem?) -> Unit,
    private val onClickTip: (TipsDialogData) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(recyclerView.context).inflate(R.layout.item_refund_channel_bank_card, recyclerView, false)
) {

    val formBinding: ItemRefundChannelBankCardBinding = ItemRefundChannelBankCardBinding.bind(itemView)

    val controller = BankInfoFormBinder(listener)

    val detailBinding: WithdrawBankFormBinding = WithdrawBankFormBinding.inflate(LayoutInflater.from(itemView.context))

    private var item: SelectorItem? = null

    init {
        formBinding.bankInfoForm.addView(detailBinding.root)
        controller.bindListeners(detailBinding)
    }

    fun bindItem(item: SelectorItem, tipInfo: WithdrawTipInfo?, withdrawBankInfo: WithdrawBankInfo?) {
        this.item = item
        formBinding.root.setOnClickListener { onSelectBankCard(item) }
        Glide.with(formBinding.icon).load(item.titleIcon).into(formBinding.icon)
        formBinding.title.text = item.title
        formBinding.subtitle.text = item.desc
        formBinding.cardContainer.removeAllViews()
        item.descLines?.forEach {
            val line = DescLineBinding.inflate(LayoutInflater.from(itemView.context))
            line.textView.setRichText(it)
            formBinding.cardContainer.addView(line.root)
        }
        val tipsDialog = item.tipsDialog
        formBinding.hint.visibility = if (tipsDialog == null) View.GONE else View.VISIBLE
        if (tipsDialog != null) {
            formBinding.hint.text = SpannableString(tipsDialog.tipsTitle.orEmpty()).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            formBinding.hint.setOnClickListener { onClickTip(tipsDialog) }
        }
        controller.bindInfo(
            detailBinding,
            withdrawBankInfo?.bankInfo,
            withdrawBankInfo?.formConfig,
            tipInfo?.topTip?.get("bankMsg")
        )
        updateSelectedState()
    }

    /** Call after the item's selected flag changed: the check box, and the bank form of a selected bank card. */
    fun updateSelectedState() {
        val selected = item?.selected == true
        formBinding.selectBox.isChecked = selected
        formBinding.bankInfoForm.visibility = if (selected && item?.value == "BANK") View.VISIBLE else View.GONE
    }

    /** The first invalid field of the bank form, or -1 when it passes. */
    fun validateForm(showError: Boolean, error: BankInfo?, formConfig: BankInfoFormConfig?, bankInfo: BankInfo?): Int =
        controller.validateForm(detailBinding, showError, error, formConfig, bankInfo)

    fun updateBankName(bankName: String?, formConfig: BankInfoFormConfig?) {
        controller.setBankName(detailBinding, bankName, formConfig)
    }
}
