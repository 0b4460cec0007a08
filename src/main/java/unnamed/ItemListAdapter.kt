/*
 * Shows a list of strings, each bound into an image view holder inflated from ItemImageBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 字符串列表数据的适配器
 *
 */
internal class ItemListAdapter(
    private val items: MutableList<String> = ArrayList()
) :
    RecyclerView.Adapter<ImageViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindImage(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::ImageViewHolder)
    }

    /**
     * Clears the held list in place, which is the caller's own list if one was passed in. A null
     * argument leaves it empty, and the whole view is then redrawn.
     */
    fun replaceItems(data: List<String>?) {
        items.clear()
        data?.let { items.addAll(data) }
        notifyDataSetChanged()
    }
}
