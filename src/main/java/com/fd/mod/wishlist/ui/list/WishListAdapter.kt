/*
 * Binds the rows of whichever fragment owns the adapter, choosing the list by the fragment's type
 * on every read. For WishListEmptyFragment it builds either the empty header or a plain title
 * TextView, and binds nothing afterwards. For WishListFragment it builds item cards and a
 * load-more footer. Binding reads the fragment's model for edit mode, the expanded position and
 * the chosen items. Taps call back into the fragment, and because the adapter keeps no state, a
 * card's look changes only when it is bound again.
 */
package com.fd.mod.wishlist.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import unnamed.BaseFragment
import unnamed.ImageLoader2
import unnamed.ItemWishListBinding
import unnamed.RouteRegistry
import unnamed.WishListEmptyBinding2
import unnamed.WishListEmptyFragment

/**
 * The rows of the wish list pages, read from their fragment's list: WishListFragment's item cards
 * (VIEW_TYPE_ITEM) and its footer, and WishListEmptyFragment's empty header and the title above
 * its recommendations. A card opens its item; in edit mode a tap selects it; its "more" button
 * expands it to show delete and add-to-cart.
 */
class WishListAdapter(private val fragment: BaseFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds rows whose content is fixed when they are created; only the footer's progress bar is
     * touched again at bind time.
     */
    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Keeps the card's binding so binding can reach its views without further lookups.
     */
    private class CardHolder(val binding: ItemWishListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any other kind of fragment yields an empty list, so the adapter shows no rows.
     */
    private val items: List<AdapterItem>
        get() = when (fragment) {
            is WishListFragment -> fragment.model.adapterItems
            is WishListEmptyFragment -> fragment.items
            else -> emptyList()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // In the empty fragment every view type other than ITEM_TYPE_EMPTY becomes the title
        // TextView.
        if (fragment is WishListEmptyFragment) {
            if (viewType == WishListEmptyFragment.ITEM_TYPE_EMPTY) {
                val header = inflater.inflate(R.layout.item_wish_list_empty_header, parent, false)
                // "Go shopping" leaves the wish list for the shop it was opened from.
                WishListEmptyBinding2.bind(header).btnGoShopping.setOnClickListener {
                    fragment.requireActivity().finish()
                }
                return RowHolder(header)
            }
            return RowHolder(TextView(parent.context).apply { setText(R.string.find_more_you_like) })
        }
        // On other fragments every non-item type gets the load-more layout.
        if (viewType == WishListFragment.VIEW_TYPE_ITEM) {
            return CardHolder(ItemWishListBinding.inflate(inflater, parent, false))
        }
        return RowHolder(inflater.inflate(R.layout.item_load_more, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of the empty fragment stop here, because their content was set in
        // onCreateViewHolder.
        val page = fragment as? WishListFragment ?: return
        if (holder !is CardHolder) {
            // The footer spins while more pages may come.
            holder.itemView.findViewById<ProgressBar>(R.id.pb)?.visibility =
                if (page.model.hasMore && !page.model.loadFailed) View.VISIBLE else View.GONE
            return
        }
        // Card rows must carry ItemCommonSingleColumnInfo: the plain cast throws
        // ClassCastException for anything else.
        val item = items[position].viewData as ItemCommonSingleColumnInfo
        val binding = holder.binding
        val context = binding.root.context
        ImageLoader2.loadImageSimple(context, item.itemVO?.displayImg, binding.productImage)
        binding.titleText.text = item.itemVO?.title
        binding.priceText.text = item.itemVO?.price?.displayWithCur
        // Both are hidden on every bind, so a recycled card never keeps them from an earlier row.
        binding.originalPriceText.visibility = View.GONE
        binding.discountText.visibility = View.GONE

        // A null LiveData value counts as not editing.
        val editMode = page.model.editModeLiveData.value == true
        // For example, with selectedPosition 3 outside edit mode, only the card at position 3
        // shows its remove and cart icons. In edit mode no card is expanded.
        val expanded = !editMode && page.model.selectedPosition == position
        binding.selectionOverlay.visibility = if (editMode) View.VISIBLE else View.GONE
        // Membership uses the list's contains, so it depends on how ItemCommonSingleColumnInfo
        // defines equality.
        binding.selectionOverlay.isSelected = page.model.singleColumnItems.contains(item)
        binding.favoriteIcon.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.removeIcon.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.cartIcon.visibility = if (expanded) View.VISIBLE else View.GONE

        // editMode is captured at bind time, so a mode switch reaches the listener only after the
        // card is rebound.
        binding.rootLayout.setOnClickListener {
            // Read at tap time so moves since the bind are reflected. It is NO_POSITION (-1) while
            // the row is being removed.
            val at = holder.bindingAdapterPosition
            when {
                editMode -> page.toggleItemSelection(item, at)
                // While some card is expanded, a tap on any card collapses it instead of opening
                // the item.
                page.model.selectedPosition >= 0 -> page.clearSelectedPosition()
                else -> RouteRegistry.resolvePath(item.clientUrl).open(context)
            }
        }
        binding.favoriteIcon.setOnClickListener {
            // The value clearSelectedPosition returns is passed along with this card's current
            // position.
            page.updateSelectedPosition(page.clearSelectedPosition(), holder.bindingAdapterPosition)
        }
        // Delete and add-to-cart act on the bound item, not on a position that may have shifted.
        binding.removeIcon.setOnClickListener { page.swipeDelete(item) }
        binding.cartIcon.setOnClickListener { page.showAddToCartDialog(item) }
    }
}
