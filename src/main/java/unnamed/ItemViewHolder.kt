package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.util.ViewUtils

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {
        ViewUtils.markFullSpan(itemView)
        // Width is WRAP_CONTENT and height MATCH_PARENT until setItemHeight replaces them. Params
        // already there are kept, so the full span mark above stays.
        itemView.layoutParams =
            itemView.layoutParams?.apply {
                width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            } ?: ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    /**
     * Paints the item white, sets its height to the argument unchanged and its width to the full
     * screen width.
     */
    fun setItemHeight(dp: Int) {
        itemView.setBackgroundColor(0xFFFFFFFF.toInt())
        val lp = itemView.layoutParams as ViewGroup.LayoutParams
        lp.height = dp
        lp.width = ScreenUtils2.getScreenWidth()
        itemView.layoutParams = lp
    }
}
