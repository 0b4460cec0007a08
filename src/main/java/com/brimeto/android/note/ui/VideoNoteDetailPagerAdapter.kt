/*
 * Pages a list of WallItems through ViewPager2, giving each item its own
 * VideoNoteDetailPlayerFragment. AsyncListDiffer compares the new and old lists off the main
 * thread and sends the updates to this adapter. Stable Long ids from itemIdOf let
 * FragmentStateAdapter match existing fragments to items after each update.
 */
package com.brimeto.android.note.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import unnamed.WallItem
import unnamed.WallItemDiffCallback

/**
 * DiffUtil 驱动 FragmentStateAdapter：
 * - 每页一个 VideoNoteDetailPlayerFragment
 * - stableId 由商品 id 转换而来
 */
class VideoNoteDetailPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    /**
     * The differ's currentList is the only item store, and every count, id and fragment lookup
     * reads from it.
     */
    private val differ = AsyncListDiffer(this, WallItemDiffCallback())

    fun submitList(list: List<WallItem>?, commitCallback: Runnable? = null) {
        differ.submitList(list, commitCallback)
    }

    fun getCurrentList(): List<WallItem> = differ.currentList

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long {
        return itemIdOf(differ.currentList[position])
    }

    /**
     * This is a linear scan over the current list, and FragmentStateAdapter uses the result to
     * decide whether to keep a saved fragment.
     */
    override fun containsItem(itemId: Long): Boolean {
        return differ.currentList.any { itemIdOf(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = differ.currentList[position]
        return VideoNoteDetailPlayerFragment.newInstance(item.itemInfo)
    }

    fun itemIdOf(item: WallItem): Long {
        // id 是 String，这里转 Long：
        // 1) 纯数字直接转
        // 2) 非数字用 id 字符串的 hash
        val info = item.itemInfo
        val id = info.id
        // An id of "12345" becomes 12345L, while a non-numeric id such as "abc" becomes its String
        // hashCode widened to Long.
        return id.toLongOrNull() ?: id.hashCode().toLong()
    }
}
