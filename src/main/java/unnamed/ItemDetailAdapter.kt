/*
 * Shows a mixed list of detail rows in a RecyclerView, where each DataItem in items supplies a
 * type code and a payload. getItemViewType passes that code to onCreateViewHolder, which inflates
 * the matching layout and hands the holder the callback fields as they are at that moment.
 * onBindViewHolder then picks its branch by holder class and casts the payload to the type that
 * holder needs. So callbacks other than onCountChanged should be set before setData first fills
 * the list, because holders that already exist keep the values they were given.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.note.model.CreatePostKit
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.NoteRatingItemInfo

class ItemDetailAdapter(val activity: FordealBaseActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Unlike the other callbacks, this one is read in onBindViewHolder, so a new value reaches the
     * header and find-more rows the next time they bind.
     */
    var onCountChanged: ((Int, Int) -> Unit)? = null

    var onRatingChanged: ((Float, Float) -> Unit)? = null

    var onExpand: (() -> Unit)? = null

    var onTagClick: ((String) -> Unit)? = null

    var onItemAction: ((ItemInfo, (() -> Unit)?) -> Unit)? =
        null

    var onItemClick: ((ItemInfo?) -> Unit)? = null
    var onFeedClick: ((FeedDetail, Int) -> Unit)? = null

    var onCreatePost: ((CreatePostKit) -> Unit)? = null

    var onSubmit: ((liked: String, rating: String) -> Unit)? = null

    /**
     * Public and mutable, but changing it directly sends no notify call, so the RecyclerView falls
     * out of step; use setData. Each payload must match its code, for example a TYPE_CONTENT entry
     * must carry a FeedDetail or the cast in onBindViewHolder throws ClassCastException.
     */
    val items = mutableListOf<DataItem<*>>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getTypeCode()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders with no branch here, such as EmptyViewHolder, are never bound. ItemHolder,
        // EmptyProductsHolder and PlaceholderViewHolder do not read their item at all.
        when (holder) {
            is PlaceholderViewHolder -> {
                holder.clear()
            }
            is NoteDetailHeaderHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as FeedDetail
                holder.bindFeedDetail(data, onCountChanged)
            }
            is NoteDetailViewHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as FeedDetail
                holder.bindFeedDetail(data)
            }
            is HeaderViewHolder -> {
                val dataItem = items[position]
                // The cast is nullable, so a null payload reaches bindHeader instead of failing.
                val data = dataItem.getDataValue() as InspiredProductHeader?
                holder.bindHeader(data)
            }
            is ProductViewHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as ItemInfo
                holder.bind(data)
            }
            is NoteRatingCardHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as NoteRatingItemInfo
                holder.bind(data)
            }
            is OnlyLinkCardHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as ItemInfo
                holder.bind(data)
            }
            is ItemHolder -> {
                holder.recycle()
            }
            is EmptyProductsHolder -> {
                holder.bind()
            }
            is FindMoreViewHolder -> {
                val dataItem = items[position]
                val data = dataItem.getDataValue() as FeedDetail
                holder.bind(data, onCountChanged)
            }
            is SpacerViewHolder -> {
                val dataItem = items[position]
                // The payload must be a boxed Float: an Int such as 20 fails this cast, while 20f
                // works.
                val height = dataItem.getDataValue() as Float
                holder.setItemHeight(height)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes with no constant, such as 2 or 0, fall through to the invisible EmptyViewHolder.
        return when (viewType) {
            TYPE_IMAGE_HEADER -> NoteDetailHeaderHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_inspired_detail_image_header, parent, false),
                activity,
                onRatingChanged,
                onExpand
            )
            TYPE_IMAGE_HEADER_SPACE -> PlaceholderViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_image_header_space, parent, false)
            )
            TYPE_CONTENT -> NoteDetailViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_inspired_detail_content, parent, false),
                activity,
                onRatingChanged,
                onTagClick,
                onItemAction,
                onItemClick,
                onFeedClick,
                onCreatePost,
                onSubmit
            )
            // Each bind then passes the item's own Float payload to setItemHeight.
            TYPE_SPACER -> SpacerViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_spacer, parent, false),
                -1,
                23f
            )
            TYPE_MORE_HEADER -> {
                return ItemHolder(
                    ViewUtils3.inflater(parent)
                        .inflate(R.layout.item_more_inspiration_header, parent, false),
                )
            }
            TYPE_PRODUCTS_HEADER -> HeaderViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_inspired_products_header, parent, false)
            )
            TYPE_PRODUCTS_CARD -> ProductViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.note_products_card_item, parent, false),
                onItemAction
            )
            TYPE_PRODUCTS_EMPTY -> EmptyProductsHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_inspired_products_empty, parent, false)
            )
            TYPE_FIND_PRODUCTS -> FindMoreViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_inspired_find_products, parent, false)
            )
            TYPE_ONLY_LINK_CARD -> OnlyLinkCardHolder(
                ViewUtils3.inflater(parent).inflate(R.layout.note_products_card_only_link_item, parent, false),
                onItemAction
            )
            // Uses the same layout as TYPE_PRODUCTS_CARD; it differs only in holder class and in
            // expecting a NoteRatingItemInfo payload.
            TYPE_RATING_CARD -> NoteRatingCardHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.note_products_card_item, parent, false),
                onItemAction,
            )
            else -> EmptyViewHolder(
                ViewUtils3.inflater(parent)
                    .inflate(R.layout.item_invisible, parent, false)
            )
        }
    }

    /**
     * Logs at error level on every recycle, naming the holder class.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Log.e("ItemDetailAdapter", "onViewRecycled ${holder.javaClass}")
    }


    /**
     * Rebinds only the first TYPE_CONTENT row. It does nothing when no such row exists, and any
     * later content rows are not refreshed.
     */
    fun refreshInspiredProducts() {
        val indexOfFirst = items.indexOfFirst { it.getTypeCode() == TYPE_CONTENT }
        if (indexOfFirst >= 0) {
            notifyItemChanged(indexOfFirst)
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. notifyDataSetChanged rebinds every visible row without change animations.
     */
    fun setData(data: List<DataItem<*>>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The values must stay distinct and match what DataItem.getTypeCode returns, because
     * onCreateViewHolder maps each one to exactly one holder.
     */
    companion object {
        const val TYPE_IMAGE_HEADER = 1

        const val TYPE_IMAGE_HEADER_SPACE = 3
        const val TYPE_CONTENT = 4

        const val TYPE_SPACER = 5
        const val TYPE_MORE_HEADER = 6
        const val TYPE_PRODUCTS_HEADER = 7
        const val TYPE_PRODUCTS_CARD = 8
        const val TYPE_PRODUCTS_EMPTY = 9
        const val TYPE_FIND_PRODUCTS = 10

        const val TYPE_ONLY_LINK_CARD = 11
        const val TYPE_RATING_CARD = 12
    }
}
