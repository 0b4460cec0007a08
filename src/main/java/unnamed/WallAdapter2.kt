/*
 * Feeds a list of WallItem into a RecyclerView through ListAdapter, so submitted lists are diffed
 * by WallItemDiffCallback. Each item's viewType picks the holder class in onCreateViewHolder. That
 * method also hands the holder the click callbacks and the selection and delete options given to
 * the adapter, and binding only passes the item to the holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * The wall's adapter: one holder per WallLayoutHelper style code (WallItem.viewType).
 */
class WallAdapter2(
    val context: Context,
    val onCardClick: (position: Int) -> Unit,
    val onClickLikeView: (position: Int) -> Unit,
    val onRankItemClick: (position: Int, rankIndex: Int) -> Unit,
    val showSelectionIndicator: Boolean = false,
    val showSelectionCover: Boolean = true,
    val selectionStateProvider: ((itemId: String) -> Boolean)? = null,
    val onClickSelectionView: (itemId: String, position: Int) -> Unit = { _, _ -> },
    val onClickCollectView: (position: Int) -> Unit = {},
    val onGoodsInfoClick: (position: Int) -> Unit = {},
    val showItemDelete: Boolean = false,
    val onClickDeleteView: (itemId: String, position: Int) -> Unit = { _, _ -> },
) : ListAdapter<WallItem, WallViewHolder>(WallItemDiffCallback()) {

    // Made once from the adapter's context and shared by every holder it creates.
    private val inflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    // Branches are tried in order and the first match wins. For example, 150 falls in 111..199 and
    // gets WallImageViewHolder with the like callback, while any unlisted code such as 40 gets
    // BlankViewHolder instead of failing.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallViewHolder = when (viewType) {
        4 -> LocationTipViewHolder2(inflater, parent)
        8 -> DraftsEntryViewHolder(inflater, parent, onCardClick)
        in 31..39 -> WallQueryCardHolder(inflater, parent, viewType, onRankItemClick)
        in 211..299, 2710 -> WallVideoCardHolder(
            inflater, parent, viewType, onCardClick, onClickLikeView, showSelectionIndicator, showSelectionCover,
            selectionStateProvider, onClickSelectionView, onGoodsInfoClick, showItemDelete, onClickDeleteView
        )
        611, 634 -> VideoGoodsViewHolder(inflater, parent, viewType, onCardClick)
        // Style 7 is the card with the collect button in the like button's place.
        7, in 111..199, 1710, 511, 534 -> WallImageViewHolder(
            inflater, parent, viewType, onCardClick, if (viewType == 7) onClickCollectView else onClickLikeView, showSelectionIndicator, showSelectionCover,
            selectionStateProvider, onClickSelectionView, onGoodsInfoClick, showItemDelete, onClickDeleteView
        )
        else -> BlankViewHolder(inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: WallViewHolder, position: Int) {
        // The holder draws everything from the item alone.
        holder.bind(getItem(position))
    }
}
