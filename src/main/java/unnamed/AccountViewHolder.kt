package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.account.SwitchAccountActivity
import com.fd.mod.login.model.AccountGroups

/**
 * An account row of the switch-account list; tapping it switches to that account.
 */
class AccountViewHolder(val activity: SwitchAccountActivity, val binding: ItemGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountGroups) {
        binding.setAccountInfo(item.itemInfo)
        binding.executePendingBindings()
        binding.root.setOnClickListener { activity.onAccountItemClick(item) }
    }
}
