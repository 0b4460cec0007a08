/*
 * A RecyclerView adapter that shows a mutable list of TitleDesc items, each bound by a
 * TitleViewHolder together with its position. updateItems replaces the whole list and refreshes
 * every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.TitleDesc

class TitleDescAdapter(
    val mData: MutableList<TitleDesc> = mutableListOf()
) : RecyclerView.Adapter<TitleViewHolder>() {
    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(position, mData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = ItemTitleDescBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TitleViewHolder(binding)
    }

    fun updateItems(data: List<TitleDesc>?) {
        // The input is copied first, so clearing mData cannot empty it when the caller passes
        // mData itself. A null input just clears the list.
        val items = data?.toList()
        mData.clear()
        if (items != null) {
            mData.addAll(items)
        }
        notifyDataSetChanged()
    }
}
