/*
 * Shows selectable item rows with a checkbox in a ListAdapter. The adapter stores no selection:
 * the checked state comes from the caller's selectedList of positions at bind time. Changes are
 * reported through onCheckedChangeListener, and onInterceptCheckEvent can veto them first. A row
 * click toggles the checkbox unless the item is expired or sold out, in which case a toast is
 * shown instead. DiffCallback matches items by itemId and then by full equality.
 */
package unnamed

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.brimeto.android.view.Toaster

/**
 * selectedList is only read here, so the caller must update it and rebind for checkmarks to
 * change.
 */
class ItemSelectAdapter(
        // when check status changed, callback
        val onCheckedChangeListener: ((ItemCommonSingleColumnInfo, Int, Boolean) -> Unit)?,
        // get selected positions
        val selectedList: Set<Int>,
        // when user check event triggered, call this intercept, if true, intercept the event, unchecked
        val onInterceptCheckEvent: ((ItemCommonSingleColumnInfo, Int, Boolean) -> Boolean)?
) : ListAdapter<ItemCommonSingleColumnInfo, ItemSelectAdapter.ItemViewHolder>(ItemSelectAdapter.DiffCallback()) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The checked state is keyed by position, so it stays with the position rather than the
        // item when the list changes.
        holder.bind(getItem(position), position, selectedList.contains(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemCommonSingleColumnBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        // The image corners are rounded once per created holder, not on every bind.
        ButtonStyler.setCorner(binding.ivImage, 4f)
        return ItemViewHolder(binding)
    }

    class DiffCallback : DiffUtil.ItemCallback<ItemCommonSingleColumnInfo>() {
        override fun areItemsTheSame(
                oldItem: ItemCommonSingleColumnInfo,
                newItem: ItemCommonSingleColumnInfo
        ): Boolean {
            // Items with the same itemId count as the same row, which lets DiffUtil animate
            // updates instead of remove and insert.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
                oldItem: ItemCommonSingleColumnInfo,
                newItem: ItemCommonSingleColumnInfo
        ): Boolean {
            return oldItem == newItem
        }
    }

    private fun ItemViewHolder.onItemClick(data: ItemCommonSingleColumnInfo, vh: ItemViewHolder, v: View) {
        val vo = data.itemVO
        // Either flag blocks selection; when itemVO is null the row still toggles.
        if (vo?.expired == true || vo?.soldOut == true) {
            // item is expired or sold out, can't check
            Toaster.show(vh.binding.root.resources.getString(ItemDetailResources.string.expired_product_selected_tips))
            return
        }
        // Toggling fires the listener set in bind, so a row click goes through the same intercept
        // and callback path as tapping the box.
        vh.binding.cbSelect.toggle()
    }

    inner class ItemViewHolder(val binding: ItemCommonSingleColumnBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ItemCommonSingleColumnInfo?, position: Int, isChecked: Boolean) {
            // When data is null, the holder keeps the content and listeners from its previous
            // bind.
            data ?: return
            binding.root.setOnClickListener {
                onItemClick(data, this@ItemViewHolder, it)
            }
            // The old listener is removed and isChecked restored before the new listener is set,
            // so no callbacks fire for this item during bind.
            binding.cbSelect.setOnCheckedChangeListener(null)
            binding.cbSelect.isChecked = isChecked
            binding.cbSelect.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
                    val onInterceptCheckedEvent = onInterceptCheckEvent
                    // If a veto unchecks a box that was just checked, the listener runs again with
                    // checked false, and that call passes through the intercept again.
                    if (onInterceptCheckedEvent != null && onInterceptCheckedEvent.invoke(data, position, checked)) {
                        // user clicked the event, but intercept it
                        button.isChecked = false
                        return
                    }

                    // The position is the one captured at bind time, not the holder's current
                    // adapter position.
                    onCheckedChangeListener?.invoke(data, position, checked)
                }

            })
            Glide.with(binding.ivImage).load(data.itemVO?.displayImg)
                    .placeholder(ItemDetailResources.drawable.pic_default_photo)
                    .error(ItemDetailResources.drawable.pic_default_photo)
                    .into(binding.ivImage)
            binding.tvTitle.text = data.itemVO?.title
            binding.tvPrice.text = data.itemVO?.price?.displayWithCur
            val soldOut = data.itemVO?.soldOut == true
            // Only sold-out items disable the checkbox itself.
            binding.cbSelect.isEnabled = !soldOut
            binding.cbSelect.isChecked = isChecked
            // set item status
            ViewUtils3.show(binding.tvStatus)
            // Expired takes precedence over sold out in the status text.
            if (data.itemVO?.expired == true) {
                // item expired
                binding.tvStatus.text = binding.root.context.getString(ItemDetailResources.string.expired)
            } else {
                if (soldOut) {
                    // it's out of stock
                    binding.tvStatus.text = binding.root.context.getString(ItemDetailResources.string.outofstock)
                } else {
                    // hide status
                    ViewUtils3.hide(binding.tvStatus)
                }
            }
            // dim sold-out items and hide their price
            if (soldOut) {
                // A translucent white overlay dims the image of a sold-out item.
                binding.ivImage.setColorFilter(Color.parseColor("#80FFFFFF"), PorterDuff.Mode.SRC_OVER)
                ViewUtils3.hide(binding.tvPrice)
            } else {
                // Recycled holders may still carry the overlay from a sold-out item, so it is
                // cleared explicitly here.
                binding.ivImage.clearColorFilter()
                ViewUtils3.show(binding.tvPrice)
            }
            binding.tvTitle.setTextColor(if (soldOut) Color.parseColor("#999999") else Color.parseColor("#666666"))
        }
    }

}
