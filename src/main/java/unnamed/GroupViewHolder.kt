package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.account.SwitchAccountActivity
import com.fd.mod.login.model.AccountGroups

/**
 * The title row of a group of accounts in the switch-account list.
 */
class GroupViewHolder(val activity: SwitchAccountActivity, val binding: AccountGroupsBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountGroups) {
        binding.setAccountGroups(item)
        binding.executePendingBindings()
    }
}
