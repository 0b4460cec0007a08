/*
 * One adapter serves two fragments and picks rows and holders by the fragment that owns its
 * RecyclerView. onAttachedToRecyclerView stores that fragment, and items, model, create and bind
 * all read it again on each call, so the adapter keeps no copy of the rows. For
 * RecentlyViewedFragment, rows and edit state come from the activity's RecentlyViewedViewModel,
 * and taps go back to the fragment. For RecentlyViewedEmptyFragment, rows come from the fragment
 * and binding leaves them as created. Before attachment items is empty, and reading model throws.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.model.AdapterItem
import com.brimeto.android.ui.item.ItemCommonSingleColumnInfo
import com.fd.mod.recentlyviewed.ui.RecentlyViewedViewModel
import com.fd.mod.recentlyviewed.ui.list.RecentlyViewedFragment

/**
 * The rows of the recently viewed pages, read from the fragment whose RecyclerView shows them:
 * RecentlyViewedFragment's item cards (VIEW_TYPE_ITEM) and its footer, and
 * RecentlyViewedEmptyFragment's empty header and the title above its recommendations. A card opens
 * its item; in edit mode a tap selects it; its "more" button expands it to show delete and
 * add-to-cart.
 */
class RecentlyViewedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for the rows that binding does not fill in: the empty page's title text and the
     * load-more footer.
     */
    private class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    private class CardHolder(val binding: ItemWishListBinding) : RecyclerView.ViewHolder(binding.root)

    private var fragment: Fragment? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // FragmentManager.findFragment throws IllegalStateException when the view is not inside a
        // fragment's view, so this adapter only works on a RecyclerView that a fragment hosts.
        fragment = FragmentManager.findFragment(recyclerView)
    }

    /**
     * Builds a provider on every read, but because it is scoped to the activity it returns the
     * same RecentlyViewedViewModel instance the fragments use.
     */
    private val model: RecentlyViewedViewModel
        get() = ViewModelProvider(fragment!!.requireActivity())[RecentlyViewedViewModel::class.java]

    /**
     * Not cached: getItemCount, getItemViewType and onBindViewHolder each see the list as it is at
     * the moment of the call.
     */
    private val items: List<AdapterItem>
        get() = when (val page = fragment) {
            is RecentlyViewedFragment -> model.adapterItems
            is RecentlyViewedEmptyFragment -> page.items
            else -> emptyList()
        }

    override fun getItemCount(): Int = items.size

    // Positions past these rows belong to the wall shown after them.
    override fun getItemViewType(position: Int): Int = items.getOrNull(position)?.viewType ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val page = fragment
        // On the empty page, VIEW_TYPE_PRIMARY gets the header, whose action finishes the
        // activity; any other type becomes the title TextView.
        if (page is RecentlyViewedEmptyFragment) {
            if (viewType == RecentlyViewedEmptyFragment.VIEW_TYPE_PRIMARY) {
                return RecentlyViewedEmptyHeaderViewHolder(parent) { page.requireActivity().finish() }
            }
            return RowHolder(TextView(parent.context).apply { setText(R.string.find_more_you_like) })
        }
        // On the list page only VIEW_TYPE_ITEM gets a card; every other type, including the -1
        // from getItemViewType, gets the load-more footer.
        if (viewType == RecentlyViewedFragment.VIEW_TYPE_ITEM) {
            return CardHolder(ItemWishListBinding.inflate(inflater, parent, false))
        }
        return RowHolder(inflater.inflate(R.layout.item_load_more, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows of the empty page are complete when created, so binding returns at once unless the
        // fragment is RecentlyViewedFragment.
        val page = fragment as? RecentlyViewedFragment ?: return
        val model = model
        if (holder !is CardHolder) {
            // The footer spins, once shown, while more pages may come.
            holder.itemView.findViewById<ProgressBar>(R.id.pb)?.visibility =
                if (model.footerVisible && model.loadMoreState == 1) View.VISIBLE else View.GONE
            return
        }
        // Every VIEW_TYPE_ITEM row must carry an ItemCommonSingleColumnInfo; any other data type
        // throws a ClassCastException here.
        val item = items[position].viewData as ItemCommonSingleColumnInfo
        val binding = holder.binding
        val context = binding.root.context
        ImageLoader2.loadImageSimple(context, item.itemVO?.displayImg, binding.productImage)
        binding.titleText.text = item.itemVO?.title
        binding.priceText.text = item.itemVO?.price?.displayWithCur
        // Original price and discount are hidden on every card, whatever the item holds.
        binding.originalPriceText.visibility = View.GONE
        binding.discountText.visibility = View.GONE

        // primaryPopInfo serves as edit mode. Example: outside edit mode with lastClickIndex 3,
        // only the card at position 3 shows delete and cart; in edit mode no card shows them.
        val editMode = model.primaryPopInfo
        val expanded = !editMode && model.lastClickIndex == position
        binding.selectionOverlay.visibility = if (editMode) View.VISIBLE else View.GONE
        // Selection means membership of the item in traceList, tested with equals.
        binding.selectionOverlay.isSelected = model.traceList.contains(item)
        binding.favoriteIcon.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.removeIcon.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.cartIcon.visibility = if (expanded) View.VISIBLE else View.GONE

        // The listeners keep editMode and item from this bind. The position is read when the tap
        // happens, so it follows moves the adapter was told about.
        binding.rootLayout.setOnClickListener {
            val clickedPosition = holder.bindingAdapterPosition
            when {
                editMode -> page.onItemSelectionChanged(item, clickedPosition)
                // While a card is expanded (lastClickIndex >= 0), a tap on any card only collapses
                // it; the item opens on a later tap.
                model.lastClickIndex >= 0 -> page.clearFocusedPosition()
                else -> RouteRegistry.resolvePath(item.clientUrl).open(context)
            }
        }
        binding.favoriteIcon.setOnClickListener {
            // Clears the focused card first, then passes that call's result and the tapped card's
            // current position to onShowMoreStatusChanged.
            page.onShowMoreStatusChanged(page.clearFocusedPosition(), holder.bindingAdapterPosition)
        }
        binding.removeIcon.setOnClickListener { page.deleteItem(item) }
        binding.cartIcon.setOnClickListener { page.addToWishList(item) }
    }
}
