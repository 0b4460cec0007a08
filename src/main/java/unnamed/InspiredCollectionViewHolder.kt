/*
 * Binds one inspired-collection item into a recycler row. Each bind reports the item's ctm value
 * to the tracker, sets the name, loads a center-cropped image and installs a click listener that
 * passes the item to the callback.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brimeto.android.note.model.InspiredCollectionItem

class InspiredCollectionViewHolder(
    private val binding: ItemInspiredCollectionBinding,
    private val ctmReporter: CtmTracker2,
    private val onInspiredItemClick: (InspiredCollectionItem, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.tvItemName.setTextWeight(500, true)
        itemView.clipToRoundRect(radiusDp = 10f)
    }

    private fun dispatchItemClick(item: InspiredCollectionItem, view: View) {
        // The position is read at click time, so moves made after binding are reflected. A row
        // that is being removed reports NO_POSITION, and its click is dropped.
        val pos = bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            onInspiredItemClick.invoke(item, pos)
        }
    }

    fun bind(item: InspiredCollectionItem) {
        ctmReporter.onCtmReceived(item.ctm)
        binding.tvItemName.text = item.name
        Glide.with(binding.ivItemImg).load(item.image).transform(CenterCropTransform()).into(binding.ivItemImg)
        itemView.setOnClickListener {
           dispatchItemClick(item, it)
        }
    }
}
