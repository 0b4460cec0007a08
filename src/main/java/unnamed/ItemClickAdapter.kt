/*
 * Shows TemplateItem entries in a RecyclerView. Each item's link is loaded as an image with Glide,
 * using a default photo while loading and on error, and a check mark is shown when the item is
 * checked. ListAdapter diffs the items through ItemDiffCallback3, so new lists are given through
 * submitList. A click passes the item and a position to itemClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.R

/**
 * The listener is a var that is read when a click happens, so it can be set or replaced after rows
 * are bound.
 */
class ItemClickAdapter(var itemClickListener: ((TemplateItem, Int) -> Unit)? = null) :
    ListAdapter<TemplateItem, ItemClickAdapter.ItemViewHolder>(
        ItemDiffCallback3()
    ) {

    /**
     * The position passed on to the listener is the holder's adapter position at click time.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding =
            TemplateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: TemplateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TemplateItem, position: Int) {
            Glide.with(itemView.context)
                .load(data.link)
                .placeholder(R.drawable.pic_default_photo34)
                .error(R.drawable.pic_default_photo34)
                .into(binding.image)

            binding.checkedMark.visibility = if (data.isChecked) View.VISIBLE else View.GONE

            // Ignores further clicks for a second after each click
            itemView.setOnClickListener {
                val currentPosition = adapterPosition
                // NO_POSITION comes up while the holder is being removed or a layout is pending;
                // such clicks are dropped before the view is locked.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                itemView.isClickable = false
                itemClickListener?.invoke(data, currentPosition)
                itemView.postDelayed({ itemView.isClickable = true }, 1000L)
            }
        }
    }
}
