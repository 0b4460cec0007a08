/*
 * RecyclerView adapter for FeedCollection albums. It keeps its own copy of the items, inflates one
 * album layout per row, and binds the title, lock icon and first cover image, passing the tapped
 * item to onItemClick. setItems replaces the whole list with a full refresh, while addItems
 * appends and announces only the new range.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.note.model.FeedCollection
import java.util.Objects

class CollectionAdapter(
    private val onItemClick: (FeedCollection) -> Unit
) : RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder>(){

    /**
     * Incoming lists are copied element by element, so later changes to a caller's list do not
     * reach the adapter.
     */
    private val items = ArrayList<FeedCollection>()

    fun setItems(newItems: List<FeedCollection>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addItems(newItems: List<FeedCollection>) {
        // The old size is the first new position; for example, 20 items plus 10 new ones inserts
        // positions 20 to 29.
        val itemStartPos = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(itemStartPos, newItems.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(
            Objects.requireNonNull(LayoutInflater.from(parent.context).inflate(ItemDetailResources.Layouts.item_collection_album, parent, false))
        )
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CollectionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val cover: ImageView = itemView.findViewById<ImageView>(ItemDetailResources.Ids.iv_cover)!!

        private val title: TextView = itemView.findViewById<TextView>(ItemDetailResources.Ids.tv_name)!!

        private val lock: ImageView = itemView.findViewById<ImageView>(ItemDetailResources.Ids.iv_lock)!!

        fun bind(data: FeedCollection) {
            title.text = data.title
            // Only visibility 0 shows the lock icon; any other value hides it.
            lock.visibility = if (data.visibility == 0) ImageView.VISIBLE else ImageView.GONE

            Glide.with(cover).load(data.coverImages?.firstOrNull()).placeholder(CommonResources.Drawables.pic_default_photo).into(cover)
            // The listener is set again on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener { onItemClick(data) }
        }
    }
}
