package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.account.phonelist.PhoneListActivity
import com.fd.mod.login.model.PhoneItem

/** A row of the account-finding phone list: the masked phone; a tap switches to that account (PhoneListActivity.switchPhone). */
class PhoneListViewHolder(
    private val activity: PhoneListActivity,
    private val binding: ItemPhoneListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PhoneItem) {
        binding.phoneText.text = item.phone
        itemView.setOnThrottledClickListener(1000L) { activity.switchPhone(item) }
    }
}
