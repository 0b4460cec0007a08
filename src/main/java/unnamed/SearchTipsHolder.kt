/*
 * Binds a search-suggestion card: a title plus one inflated row per RankItem, each row showing an
 * icon and text and forwarding clicks to the DiscoverTabFeature bridge. The bound item is kept as
 * a view tag and compared by identity, so rebinding the same wrapper object skips the rebuild.
 * Otherwise every row is rebuilt from scratch.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fd.lib.common.R
import com.brimeto.android.model.RankItem
import com.brimeto.android.view.WallQueryTipView

/**
 * 搜索建议卡片
 */
class SearchTipsHolder(
    val binding: TipBinding,
) : BaseViewHolder2(
    binding.root
) {
    private val topMarginPx = DensityUtils2.dp2px(6f)
    private val tipHeightPx = DensityUtils2.dp2px(42f)
    private val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)

    init {
        // Marks this item view as a search-tips card by setting tag_wall_search_tips to true once.
        itemView.setTag(
            R.id.tag_wall_search_tips,
            true
        )
    }

    override fun bind(item: ItemInfoWrapper?) {
        val dataTag =
            itemView.getTag(R.id.tag_wall_search_tip_data)
        // This is an identity check, so a different wrapper with equal content still rebuilds. A
        // null item returns early whenever no wrapper is tagged, including on the very first bind.
        if ((dataTag as? ItemInfoWrapper) === item) {
            Logger4.d(
                "SearchTipsHolder",
                "find same tag_wall_search_tip_data"
            )
            return
        }

        itemView.setTag(
            R.id.tag_wall_search_tip_data,
            item
        )
        Logger4.d(
            "SearchTipsHolder",
            "set new tag_wall_search_tip_data"
        )

        val title = item?.getItemInfoValue() ?.title
        binding.tvTitle.text = title

        // Old rows are cleared before new ones are added, so a null or empty item list leaves the
        // container empty.
        binding.tipsContainer.removeAllViews()
        val itemInfoValue =
            item?.getItemInfoValue() ?.items
        if (!itemInfoValue.isNullOrEmpty()) {
            itemInfoValue.forEach {
                val tipView = createTipView(it)
                // Each row fills the width at a height of 42dp with a 6dp top margin, using pixel
                // sizes computed once at construction.
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    tipHeightPx
                ).apply { topMargin = topMarginPx }
                binding.tipsContainer.addView(tipView, lp)
            }
        }
    }

    private fun createTipView(searchTip: RankItem): ConstraintLayout {
        // Inflating with attachToRoot false resolves layout params against the container, and
        // addView attaches the row later.
        val root =
            inflater.inflate(
                R.layout.layout_wall_search_tips_item,
                binding.tipsContainer,
                false
            ) as ConstraintLayout
        val iv = root.findViewById<ImageView>(R.id.iv)
        iv.rounded(4f)
        Glide.with(iv)
            .load(searchTip.icon)
            .x(R.drawable.pic_wall_query_tip_default)
            .into(iv)

        val text = searchTip.text
        root.findViewById<TextView>(R.id.tv_two_line).text = text
        root.findViewById<WallQueryTipView>(R.id.tv_one_line).text = text

        root.setOnClickListener { onTipClicked(searchTip, text, it) }
        return root
    }

    private fun onTipClicked(
        item: RankItem,
        text: String?,
        view: View
    ) {
        BridgeRegistry.getInstance(
            DiscoverTabFeature::class.java
        )
            .onSearchTipClick(
                itemView.context,
                item.clientUrl,
                text
            )
    }
}
