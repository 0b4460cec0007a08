/*
 * RecyclerView adapter showing a growing list of product cards, all built from one item layout.
 * addItems appends and notifies only the inserted range; each bind reports the item's ctm to a
 * lazily created tracker and fills the card through bindItemCard. wallSize sets the image's width
 * share and aspect ratio, but only when a holder is created, so it needs to be set before the
 * first views are inflated.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.WallSize
import com.brimeto.android.note.ui.bindItemCard

class InspiredProductAdapter constructor(
    val activity: FordealBaseActivity,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once in each holder's init; changing it later does not resize holders already created.
     */
    var wallSize: WallSize? = null
    /**
     * The second parameter is a claim-failure callback; bind always supplies an empty one.
     */
    var itemClickListener: ((ItemInfo, onClaimFailed: () -> Unit) -> Unit)? = null

    private val items = mutableListOf<ItemInfo>()
    /**
     * The tracker is built on the first bind, not when the adapter is created.
     */
    private val lazyHelper = lazy { CtmTracker2(activity) }
    private val helper get() = lazyHelper.value

    override fun getItemCount(): Int = items.size

    fun addItems(data: List<ItemInfo>) {
        val count = items.size
        items.addAll(data)
        // Example: with 5 items and 3 added, positions 5 to 7 are reported as inserted.
        notifyItemRangeInserted(count, data.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(
            ViewUtils3.layoutInflater(parent).inflate(
                ItemDetailResources.layout.more_inspired_products_dialog_item,
                parent,
                false
            )!!
        )

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = MoreInspiredProductsDialogItemBinding(null, view)

        init {
            binding.productImage.clipToRoundRect(4f)
            binding.overlayView.clipToRoundRect(4f)

            // Only the bottom padding changes, to 14dp; the inflated start, top and end padding
            // are kept.
            binding.root.setPaddingRelative(
                binding.root.paddingStart,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                ViewUtils3.dpToPx(14)
            )
            val lp = binding.productImage.layoutParams as ConstraintLayout.LayoutParams
            applyRatio(lp)
        }

        private fun applyRatio(lp: ConstraintLayout.LayoutParams) {
            val wallSize = this@InspiredProductAdapter.wallSize
            // Example: a 300x300 wall size gives 28.2% of the parent width with a square image;
            // 300x400 gives 23% with height from a 3:4 ratio and center-crop scaling. A missing or
            // non-positive size falls back to the square layout.
            if (wallSize != null && wallSize.image_width > 0 && wallSize.image_height > 0) {
                if (wallSize.image_width == wallSize.image_height) {
                    lp.matchConstraintPercentWidth = 0.282f
                    lp.dimensionRatio = "H,1:1"
                } else {
                    lp.matchConstraintPercentWidth = 0.23f
                    lp.dimensionRatio = "H,3:4"
                    binding.productImage.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } else {
                lp.matchConstraintPercentWidth = 0.282f
                lp.dimensionRatio = "H,1:1"
            }
        }

        fun bind(position: Int) {
            // position comes from RecyclerView and must lie within items.
            val item = items[position]
            helper.onCtmReceived(item.ctm)
            binding.bindItemCard(
                activity,
                fragmentManager,
                item,
                itemClickListener?.let { listener -> { info: ItemInfo -> listener(info) {} } }
            )
        }
    }
}
