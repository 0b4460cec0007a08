/*
 * Finds ViewHolders in a ViewPager2 by treating its first child as a RecyclerView. Both return
 * null when that child is not a RecyclerView or the position has no holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getCurrentViewHolder(): RecyclerView.ViewHolder? {
    val recyclerView: RecyclerView = getChildAt(0) as? RecyclerView ?: return null
    return recyclerView.findViewHolderForAdapterPosition(currentItem)
}

fun ViewPager2.getViewHolderAt(position: Int): RecyclerView.ViewHolder? {
    val recyclerView: RecyclerView = getChildAt(0) as? RecyclerView ?: return null
    return recyclerView.findViewHolderForAdapterPosition(position)
}
