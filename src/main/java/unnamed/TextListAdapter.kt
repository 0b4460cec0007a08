/*
 * Shows a list of strings, one TextViewHolder per item, and ignores the view type.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class TextListAdapter : RecyclerView.Adapter<TextViewHolder>() {

    val items = ArrayList<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        return TextViewHolder(parent)
    }

    /**
     * Copies the elements of list into items and redraws every row, so later changes to the passed
     * list are not shown.
     */
    fun replaceItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

}
