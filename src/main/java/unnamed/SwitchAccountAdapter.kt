/*
 * Shows a flat list of AccountGroups rows in a RecyclerView, and each row's type field picks its
 * view holder. replaceData swaps the whole list and redraws. onCreateViewHolder maps the type to a
 * binding and holder, and onBindViewHolder hands the row to whichever holder came back.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.account.SwitchAccountActivity
import com.fd.mod.login.model.AccountGroups

class SwitchAccountAdapter(val activity: SwitchAccountActivity, val data: MutableList<AccountGroups> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ACCOUNT = 2
        const val VIEW_TYPE_GROUP = 1
    }

    /**
     * Refills the list passed to the constructor in place; a null argument leaves it empty.
     */
    fun replaceData(data: List<AccountGroups>?) {
        this.data.clear()
        data?.also { this.data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun getItemCount() = data.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(data[position])
            is AccountViewHolder -> {
                holder.bind(data[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every viewType other than VIEW_TYPE_ACCOUNT gets a group holder, so rows typed 1 or 7
        // both show as groups.
        return when (viewType) {
            VIEW_TYPE_ACCOUNT -> {
                val binding = ItemGroupBinding.inflate(inflater, parent, false)
                AccountViewHolder(activity, binding)
            }
            else -> {
                val binding = AccountGroupsBindingBase.inflate(inflater, parent, false)
                GroupViewHolder(activity, binding)
            }
        }

    }


}
