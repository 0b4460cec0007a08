/*
 * Binds a ranking card whose root and first three ranked entries open links through RouteRegistry.
 * Listeners are set once in init and read the binding's item info at click time, so they follow
 * whatever bind stored last. bind switches the cover layout and the rank strip by entry count.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class RankItemViewHolder(viewType: Int, val mBinding: ItemRankBinding) :
    BaseViewHolder2(mBinding.root) {

    /**
     * 6dp in pixels, computed once per holder and used for the cover's start, end and top margins.
     */
    val margin = DensityUtils.dp2px(6f)

    init {
        setupCover(mBinding.ivCover, viewType, mBinding.clContent)
        mBinding.root.setOnClickListener {
            val url = mBinding.getItemInfo()?.client_url
            val result = RouteRegistry.resolvePath(url)
            result.open(mBinding.root.context)
        }
        mBinding.rankItem1.setOnClickListener {
            // getOrNull avoids an index error when the list is shorter than this slot; the null
            // url still goes to resolvePath.
            val url = mBinding.getItemInfo()?.items?.getOrNull(0)?.clientUrl
            val result = RouteRegistry.resolvePath(url)
            result.open(mBinding.root.context)
        }
        mBinding.rankItem2.setOnClickListener {
            val url = mBinding.getItemInfo()?.items?.getOrNull(1)?.clientUrl
            val result = RouteRegistry.resolvePath(url)
            result.open(mBinding.root.context)
        }
        mBinding.rankItem3.setOnClickListener {
            val url = mBinding.getItemInfo()?.items?.getOrNull(2)?.clientUrl
            val result = RouteRegistry.resolvePath(url)
            result.open(mBinding.root.context)
        }
    }

    override fun bind(item: ItemInfoWrapper?) {
        mBinding.setItemInfo(item?.itemInfoValue)
        mBinding.setItemData(item)
        // These params are changed in place and reassigned below, so the cover lays out again with
        // the new margins.
        val layoutParams = mBinding.ivCover.layoutParams as ConstraintLayout.LayoutParams
        val count = item?.itemInfoValue?.items?.size ?: 0
        // Three or more entries show the rank strip and an inset cover rounded on all corners; two
        // entries or a null item hide the strip and round only the cover's top corners.
        if (count >= 3) {
            mBinding.rankContainer.visibility = View.VISIBLE
            mBinding.ivCover.setCorner(4f)
            layoutParams.apply {
                marginStart = margin
                marginEnd = margin
                topMargin = margin
            }
        } else {
            mBinding.rankContainer.visibility = View.GONE
            mBinding.ivCover.setCorners(6f, 6f, 0f, 0f)
            layoutParams.apply {
                marginStart = 0
                marginEnd = 0
                topMargin = 0
            }
        }
        mBinding.ivCover.layoutParams = layoutParams
        val cardBackground = item?.cardData
        // Backgrounds are always replaced, so a recycled holder clears earlier backgrounds when
        // the new item has none.
        if (cardBackground != null) {
            mBinding.headerBg.background = cardBackground.headerBackground()
            mBinding.rankBg.background = cardBackground.rankBackground()
        } else {
            mBinding.headerBg.background = null
            mBinding.rankBg.background = null
        }
    }
}
