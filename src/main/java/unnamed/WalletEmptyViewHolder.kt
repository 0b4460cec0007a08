/*
 * Shows the empty state of a wallet transaction list with a switch-account link whose action the
 * owner supplies; bindEmptyContent sets the text and listener on each bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.wallet.R

internal class WalletEmptyViewHolder(
    parent: ViewGroup,
    val onSwitchAccountClick: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_wallet_transaction_empty,
        parent,
        false
    )
) {
    private val binding: WalletEmptyBinding = WalletEmptyBinding.bind(itemView)

    private fun onSwitchAccountClicked(view: View) {
        onSwitchAccountClick()
    }

    fun bindEmptyContent(emptyContent: String?) {
        // Null or blank content, such as "  ", falls back to the default string resource.
        binding.tvEmptyContent.text = emptyContent?.takeIf { it.isNotBlank() }
            ?: R.string.noBillsYet_balanceKey_wrong_account.resString()

        // The listener is set again on every bind and only forwards to onSwitchAccountClick.
        binding.tvSwitchAccount.setOnClickListener(::onSwitchAccountClicked)

        // Appends " >" to the localized label.
        binding.tvSwitchAccount.text = "${R.string.switch_account.resString()} >"
    }
}
