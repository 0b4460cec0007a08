/*
 * Shows a wall card with a title and a fixed column of query word rows. The init block picks the
 * number of rows from viewType, sets the card height to fit them, and inflates each row once with
 * a throttled click that reports the card's position and the row index. bind then fills the
 * existing rows from the item's list, and bindItem and clearItem set or reset a single row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.RankItem

class WallQueryCardHolder(
        val inflater: LayoutInflater,
        parent: ViewGroup,
        val viewType: Int,
        val onClickQueryWordView: (itemPosition: Int, wordIndex: Int) -> Unit
) : WallViewHolder(inflater.inflate(com.fd.lib.common.CommonResources.layout.item_wall_query_card, parent, false)) {

    val binding = ItemWallQueryCardBinding.bind(itemView)

    private var wordCount = 1

    init {
        // Marks this card's view with the tag_wall_search_tips tag set to true.
        itemView.setTag(com.fd.lib.common.CommonResources.id.tag_wall_search_tips, true)

        val verticalMargin = DensityUtils.dp(40f)
        val wordHeight = DensityUtils.dp(42f)
        val wordBottomMargin = DensityUtils.dp(6f)

        // viewType 31 to 39 gives 1 to 9 rows. Any other value keeps the default of 1.
        when (viewType) {
            31 -> wordCount = 1
            32 -> wordCount = 2
            33 -> wordCount = 3
            34 -> wordCount = 4
            35 -> wordCount = 5
            36 -> wordCount = 6
            37 -> wordCount = 7
            38 -> wordCount = 8
            39 -> wordCount = 9
        }

        // With M, W and B the DensityUtils.dp results for 40f, 42f and 6f, the height is M + (W +
        // B) * wordCount + B. For 3 rows this gives M + 3W + 4B, which covers each row, its bottom
        // margin and one extra B.
        val h = (verticalMargin) + (wordHeight + wordBottomMargin) * wordCount + wordBottomMargin

        itemView.layoutParams = itemView.layoutParams.apply {
            height = h
        }

        // Rows are created only here, so the row count is fixed for the holder's life. bind never
        // adds or removes rows.
        for (i in 0 until wordCount) {
            val view = inflater.inflate(com.fd.lib.common.CommonResources.layout.item_wall_query_word, binding.wordContainer, false)

            val iv = view.findViewById<ImageView>(CommonResources.id.iv)!!
            clipToRoundRect(iv, 4f)

            val llp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wordHeight)
            llp.bottomMargin = wordBottomMargin

            // layoutPosition is read when the click happens, so the callback gets the current
            // position even after the holder is rebound. i is fixed per row. Repeat clicks within
            // 1000 ms are throttled.
            view.setOnThrottledClickListener(1000L) {
                onClickQueryWordView(layoutPosition, i)
            }
            binding.wordContainer.addView(view, llp)
        }
    }

    fun bindItem(view: View, item: RankItem) {
        val iv = view.findViewById<ImageView>(CommonResources.id.iv)!!
        // Both text views get the same text, one built for two lines and one for a single line.
        val tvMulti = view.findViewById<TextView>(CommonResources.id.tv_two_line)!!
        val tvSingle = view.findViewById<TextView>(CommonResources.id.tv_one_line)!!

        // If the icon fails to load, Glide shows the default tip picture.
        com.bumptech.glide.Glide.with(iv)
                .load(item.icon)
                .error(com.fd.lib.common.CommonResources.drawable.pic_wall_query_tip_default)
                .into(iv)

        val tips = item.text
        tvMulti.text = tips
        tvSingle.text = tips
    }

    fun clearItem(view: View) {
        val iv = view.findViewById<ImageView>(CommonResources.id.iv)!!
        val tvMulti = view.findViewById<TextView>(CommonResources.id.tv_two_line)!!
        val tvSingle = view.findViewById<TextView>(CommonResources.id.tv_one_line)!!

        iv.setImageResource(com.fd.lib.common.CommonResources.drawable.pic_wall_query_tip_default)
        tvMulti.text = ""
        tvSingle.text = ""
    }

    override fun bind(item: WallItem) {
        val queryCard = item.itemInfo

        binding.title.text = queryCard.title
        val items = queryCard.items

        val childCount = binding.wordContainer.childCount
        if (items != null && items.isNotEmpty()) {
            // Extra items beyond the row count are not shown. Rows beyond the item count keep
            // whatever they showed before.
            val renderCount = minOf(items.size, childCount)
            for (index in 0 until renderCount) {
                val word = binding.wordContainer.getChildAt(index)
                bindItem(word, items[index])
            }
        } else if (childCount > 0) {
            clearItem(binding.wordContainer.getChildAt(0))
        }
    }

}
