/*
 * RecyclerView adapter for PhoneItem rows: each row holder gets its own inflated binding plus the
 * activity, and onBindViewHolder hands it the item at its position. The adapter reads from the
 * list it was constructed with, and replaceItems refreshes that list all at once.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.account.phonelist.PhoneListActivity
import com.fd.mod.login.model.PhoneItem

class PhoneListAdapter constructor(
    val activity: PhoneListActivity,
    val items: MutableList<PhoneItem> = mutableListOf()
) : RecyclerView.Adapter<PhoneListViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PhoneListViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneListViewHolder {
        val binding = ItemPhoneListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneListViewHolder(activity, binding)
    }

    /**
     * Clears the same list object passed to the constructor. Null or empty data leaves no rows,
     * and notifyDataSetChanged rebinds every visible row.
     */
    fun replaceItems(data: List<PhoneItem>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }
}
