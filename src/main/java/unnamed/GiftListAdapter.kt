/*
 * Adapts an order's gift list and starts collapsed, showing only the first gift. expand, collapse
 * and toggle switch displayState, redraw the whole list and pass the new expanded flag to
 * toggleListener. GiftViewHolder fills each row from data at its position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.GiftItemDTO
import java.util.Objects

class GiftListAdapter(context: Context, data: MutableList<GiftItemDTO>) : BaseDataAdapter<MutableList<GiftItemDTO>>(context, data) {

    companion object {
        const val STATE_EXPANDED = 1
        const val STATE_COLLAPSED = 2
    }

    /**
     * Only STATE_EXPANDED and STATE_COLLAPSED are compared. Any other value makes getItemCount
     * show every gift, and toggle then calls expand.
     */
    var displayState = STATE_COLLAPSED

    /**
     * Called with true after expand and false after collapse, and only when the state actually
     * changed.
     */
    var toggleListener: ((Boolean) -> Unit)? = null

    private val isExpanded get() = (displayState == STATE_EXPANDED)

    override fun getItemCount(): Int {
        return if (displayState == STATE_COLLAPSED) {
            // Collapsed: only the first gift is shown
            if (data.size > 0) 1 else 0
        } else data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 {
        return GiftViewHolder(
            Objects.requireNonNull(
                LayoutInflater.from(context).inflate(TradeResIds.LayoutRes.item_order_gift, parent, false)
            )
        )
    }

    fun collapse(): Boolean {
        if (displayState != STATE_COLLAPSED) {
            // With fewer than two gifts both states show the same rows (for example 1 gift gives 1
            // row either way), so nothing changes and false is returned.
            if (data.size < 2) return false
            displayState = STATE_COLLAPSED
            notifyDataSetChanged()
            toggleListener?.invoke(false)
            return true
        }
        return false
    }

    fun expand(): Boolean {
        if (displayState != STATE_EXPANDED) {
            if (data.size < 2) return false

            displayState = STATE_EXPANDED
            notifyDataSetChanged()
            toggleListener?.invoke(true)
            return true
        }
        return false
    }

    /**
     * Ignores the Boolean result, so with fewer than two gifts nothing happens.
     */
    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    inner class GiftViewHolder(itemView: View) : BaseDataAdapter.BindingViewHolder<ItemOrderGiftBinding>(itemView) {

        val title get() = binding.title
        val icon get() = binding.icon
        val count get() = binding.count

        override fun bind(position: Int) {
            // position is always below getItemCount, so data holds an item at that index.
            val gift = data[position]
            title.text = gift.title
            count.text = gift.num.toString()
            ImageLoader2.loadImageWithDefaultPhoto(context, gift.imgUrl, icon)
        }
    }
}
