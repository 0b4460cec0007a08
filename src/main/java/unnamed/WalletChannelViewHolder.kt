/*
 * Inflates and binds one refund wallet channel row: icon, title, rich-text description lines, an
 * optional underlined tips link and a check mark. Row clicks pass the item to onSelectWallet, and
 * tips clicks pass the dialog data to onClickTip. bind stores the item so updateSelected can later
 * refresh only the check mark.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.extension.setRichText
import com.fd.mod.refund.R
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.TipsDialogData

class WalletChannelViewHolder(
    parent: ViewGroup,
    private val onSelectWallet: (SelectorItem?) -> Unit,
    private val onClickTip: (TipsDialogData) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_refund_channel_wallet, parent, false)
) {
    private val binding: WalletChannelBinding = WalletChannelBinding.bind(itemView)
    /**
     * Kept from the last bind so updateSelected can reread the selected flag.
     */
    private var selectedItem: SelectorItem? = null

    companion object {
        private fun onWalletClick(self: WalletChannelViewHolder, item: SelectorItem?, view: View) {
            self.onSelectWallet.invoke(item)
        }

        private fun onTipClick(self: WalletChannelViewHolder, item: TipsDialogData, view: View) {
            self.onClickTip.invoke(item)
        }
    }

    fun bind(item: SelectorItem?) {
        selectedItem = item
        // A null item is stored, but no view is touched, so the row keeps what it showed before.
        if (item != null) {
            binding.root.setOnClickListener { onWalletClick(this, item, it) }
            updateSelected()

            Glide.with(binding.ivIcon).load(item.titleIcon).into(binding.ivIcon)
            binding.tvTitle.text = item.title
            // Cleared first because a recycled row still holds the lines of its previous item.
            binding.llDesc.removeAllViews()
            item.descLines?.forEach {
                val line = DescLineBinding.inflate(LayoutInflater.from(itemView.context))
                line.textView.setRichText(it)
                binding.llDesc.addView(line.root)
            }

            // Hidden by default so a recycled row does not keep a previous item's tips.
            binding.tvTips.visibility = View.GONE
            val tipsDialog = item.tipsDialog
            if (tipsDialog != null) {
                binding.tvTips.visibility = View.VISIBLE
                // The underline spans the whole title; a null title gives an empty string.
                binding.tvTips.text = SpannableString(tipsDialog.tipsTitle.orEmpty()).apply {
                    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.tvTips.setOnClickListener { onTipClick(this, tipsDialog, it) }
            }
        }
    }

    fun updateSelected() {
        binding.ivCheck.isSelected = selectedItem?.selected ?: false
    }
}
