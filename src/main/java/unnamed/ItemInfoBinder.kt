/*
 * Fills an ItemWallBottomAreaBinding from an ItemInfo. bindGoodsInfo hides the whole area only
 * when goods info, title and subtitle are all absent. Otherwise it shows the area with 11 dp
 * bottom padding, and shows the goods block only when goods info exists. bindSubtitle shows the
 * subtitle and, on request, a delete icon.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ItemInfo

fun ItemWallBottomAreaBinding.bindGoodsInfo(itemInfo: ItemInfo) {
    val goodsInfo = itemInfo.itemInfo
    val tvTitleIsEmpty = itemInfo.title.isNullOrEmpty()
    val subTitleIsEmpty = itemInfo.subTitle.isNullOrEmpty()
    
    if (goodsInfo == null && tvTitleIsEmpty && subTitleIsEmpty) {
        root.isVisible = false
        return
    }
    
    root.isVisible = true
    root.updatePadding(bottom = DensityUtils2.dpToPxInt(11f))
    
    if (goodsInfo == null) {
        clGoodsInfo.isVisible = false
        return
    }
    
    clGoodsInfo.isVisible = true
    // Placeholder and error share the default photo, so it appears while loading and when loading
    // fails.
    Glide.with(ivGoodsImg).load(goodsInfo.display_image)
        .placeholder(CommonResources.drawable.pic_default_photo)
        .error(CommonResources.drawable.pic_default_photo)
        .into(ivGoodsImg)
    
    tvGoodsPrice.text = goodsInfo.display_discount_price_text
    tvGoodsSold.text = goodsInfo.orderNums
}

fun ItemWallBottomAreaBinding.bindSubtitle(itemInfo: ItemInfo, showDelete: Boolean) {
    val subTitle = itemInfo.subTitle
    if (subTitle.isNullOrEmpty()) {
        tvSubTitle.isVisible = false
        ivDelete.isVisible = false
        return
    }
    tvSubTitle.isVisible = true
    tvSubTitle.text = subTitle
    if (showDelete) {
        ivDelete.isVisible = true
        // The item id is stored on the icon's tag, so code handling the icon can read which item
        // it belongs to.
        ivDelete.tag = itemInfo.id
    } else {
        ivDelete.isVisible = false
    }
}
