package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.item.ItemCommentBundle
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.util.ViewUtils
import com.fd.mod.itemdetail.R

/**
 * The outside goods page's list (OutsideGoodsFragment): one row per DataItem, chosen by its view
 * type: 1 the item (title and first picture, which opens the gallery), 2 its details, 3 one
 * description picture (opens the image gallery), 4 its overview, 6 its shop (opens the shop; its
 * reviews line opens the shop's reviews; its Review writes a review of the item), 7 its reviews (opens the shop's reviews).
 */
class ListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown; submitItems and updateItem change it and notify the list. */
    val items = mutableListOf<DataItem<*>>()

    private var onImageClick: ((String) -> Unit)? = null
    private var onGalleryClick: ((Int) -> Unit)? = null
    private var onShopCommentClick: (() -> Unit)? = null
    private var shopTagListener: ShopTagListener? = null

    fun setOnImageClickListener(listener: (String) -> Unit) {
        onImageClick = listener
    }

    fun setOnGalleryClickListener(listener: (Int) -> Unit) {
        onGalleryClick = listener
    }

    fun setOnShopCommentClickListener(listener: () -> Unit) {
        onShopCommentClick = listener
    }

    fun setShopTagListener(listener: ShopTagListener) {
        shopTagListener = listener
    }

    /** Shows these rows in place of the old ones. */
    fun submitItems(list: List<DataItem<*>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces the row of the item's view type, unless the row compares equal to it; a type not in
     * the list yet is added at the end.
     */
    fun updateItem(item: DataItem<*>) {
        val index = items.indexOfFirst { it.viewType == item.viewType }
        if (index < 0) {
            items.add(item)
            notifyItemInserted(items.size - 1)
        } else if (!item.areDataEqual(items[index].data, item.data)) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        // the page's rows take the whole width of the wall's grid that follows them
        ViewUtils.markFullSpan(row)
        row.removeAllViews()
        val data = items[position].data
        when (items[position].viewType) {
            1 -> (data as ItemDetail).itemDetail?.let { info ->
                info.head_pics?.firstOrNull()?.let { pic ->
                    row.addView(imageView(row, pic) { onGalleryClick?.invoke(0) })
                }
                row.addView(textView(row, info.title))
            }
            2 -> (data as ItemDetail).itemDetail?.detail?.forEach { row.addView(textView(row, "${it.key}: ${it.value}")) }
            3 -> (data as String).let { pic -> row.addView(imageView(row, pic) { onImageClick?.invoke(pic) }) }
            4 -> row.addView(textView(row, data as String?))
            6 -> (data as ShopDetailState).let { state ->
                row.addView(textView(row, state.shopInfo.name).apply {
                    setOnClickListener { shopTagListener?.onShopInfoChanged(state.shopInfo) }
                })
                state.shopCommentBundle?.data?.shopCommentCount?.let { count ->
                    row.addView(textView(row, count).apply { setOnClickListener { onShopCommentClick?.invoke() } })
                }
                // the shop card's review button (ShopTagListener.onDismissed opens the external review)
                row.addView(textView(row, row.context.getString(R.string.review)).apply { setOnClickListener { shopTagListener?.onDismissed() } })
            }
            7 -> (data as ItemCommentBundle).comment?.details?.forEach { comment ->
                row.addView(textView(row, comment.content).apply { setOnClickListener { onShopCommentClick?.invoke() } })
            }
        }
    }

    private fun textView(row: ViewGroup, text: String?) = TextView(row.context).apply {
        this.text = text
        setPadding(ViewUtils3.dp2px(12), ViewUtils3.dp2px(6), ViewUtils3.dp2px(12), ViewUtils3.dp2px(6))
    }

    private fun imageView(row: ViewGroup, url: String, onClick: () -> Unit) = ImageView(row.context).apply {
        adjustViewBounds = true
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        ImageLoader2.loadImage(row.context, url, this)
        setOnClickListener { onClick() }
    }
}
